/*
 * Orders messages ascending by their order field, using the same rule as MessageOrderComparator.
 */
package app.adapter.click


import com.zalnerix.common.entities.uimodel.chat.Message

class ConversationOrderComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o1.order, o2.order)
    }
}
