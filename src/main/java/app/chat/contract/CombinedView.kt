/*
 * Joins the message and counter view contracts into a single interface.
 */
package app.chat.contract

interface CombinedView : MessageView, CounterView
