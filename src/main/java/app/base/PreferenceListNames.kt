/*
 * Two forwarding names for the store's string-list get and put.
 */
package app.base

import app.media.PreferenceStore

/** The string-list preference calls under the names the new-media notifications use. */
fun PreferenceStore.getList(key: String): List<String> = getStringList(key)

/**
 * This takes an ArrayList, so a caller holding another kind of List must copy it first.
 */
fun PreferenceStore.putList(key: String, list: ArrayList<String>) = putStringList(key, list)
