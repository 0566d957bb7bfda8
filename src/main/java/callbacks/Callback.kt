package callbacks

/** A role of the merged TypedHolder; its members are declared by the other roles. */
interface Callback
