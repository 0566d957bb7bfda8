package themes

import queue2.QueueEntry

/** A row of the theme list: one entry of c_2.T. */
typealias ThemeBoundRow = QueueEntry
