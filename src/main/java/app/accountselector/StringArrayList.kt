/*
 * A concrete String list type that Gson can deserialize a JSON string array into.
 */
package app.accountselector

@Suppress("serial")
class StringArrayList : ArrayList<String>()
