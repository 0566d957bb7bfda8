/*
 * Serves all six option views of SortOptionsFragment, chosen by type. Types 0 to 3 set sortType to
 * that same number, and type 0 uses DEFAULT_SORT, which is also 0. Type 4 sets sortOrder to 0, and
 * any other type sets it to 1. Every branch then redraws the sheet. Nothing is saved here; the
 * fragment persists both values only when the user confirms.
 */
package app.sort

import android.view.View

class SortOptionClickListener(private val fragment: SortOptionsFragment, val type: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    (fragment).apply {
                        sortType = SortOptionsFragment.DEFAULT_SORT
                        updateSortOptionViews()
                    }
                }
                1 -> {
                    (fragment).apply {
                        sortType = 1
                        updateSortOptionViews()
                    }
                }
                2 -> {
                    (fragment).apply {
                        sortType = 2
                        updateSortOptionViews()
                    }
                }

                3 -> {
                    (fragment).apply {
                        sortType = 3
                        updateSortOptionViews()
                    }
                }

                // sortOrder indexes orderTexts, so 0 activates the ascending view and 1 the
                // descending view. The fragment wires type 4 and type 5 to those two views.
                4 -> {
                    (fragment).apply {
                        sortOrder = 0
                        updateSortOptionViews()
                    }
                }
                else -> {
                    (fragment).apply {
                        sortOrder = 1
                        updateSortOptionViews()
                    }
                }
            }
        }
 }
