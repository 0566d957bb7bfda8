package holder

/**
 * The database reference an open helper shares with its callbacks (r0_2 kind 2); the framework
 * helper Room builds keeps its own, so [db] stays as given. [kind] is the merged class's index.
 */
class RefHolder(@JvmField var db: Any?, @JvmField val kind: Int)
