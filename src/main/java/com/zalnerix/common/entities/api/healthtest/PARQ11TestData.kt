/*
 * Holds a twelve-question questionnaire, one property per question, and returns the questions as
 * an ordered list.
 */
package com.zalnerix.common.entities.api.healthtest

/**
 * Parameters are declared in alphabetical order rather than question order, so any positional call
 * to this constructor must follow this declaration order.
 */
data class PARQ11TestData(
    val eighthQuestion: ParQ11Question,
    val eleventhQuestion: ParQ11Question,
    val fifthQuestion: ParQ11Question,
    val firstQuestion: ParQ11Question,
    val fourthQuestion: ParQ11Question,
    val ninthQuestion: ParQ11Question,
    val secondQuestion: ParQ11Question,
    val seventhQuestion: ParQ11Question,
    val sixthQuestion: ParQ11Question,
    val tenthQuestion: ParQ11Question,
    val thirdQuestion: ParQ11Question,
    val twelfthQuestion: ParQ11Question
) {

    /**
     * Builds a new list on each call, ordered first to twelfth, so index 0 is firstQuestion and
     * index 11 is twelfthQuestion; adding or removing list items leaves the properties unchanged.
     */
    fun getListQuestion(): ArrayList<ParQ11Question> {
        val listQuestions = arrayListOf<ParQ11Question>()
        listQuestions.add(firstQuestion)
        listQuestions.add(secondQuestion)
        listQuestions.add(thirdQuestion)
        listQuestions.add(fourthQuestion)
        listQuestions.add(fifthQuestion)
        listQuestions.add(sixthQuestion)
        listQuestions.add(seventhQuestion)
        listQuestions.add(eighthQuestion)
        listQuestions.add(ninthQuestion)
        listQuestions.add(tenthQuestion)
        listQuestions.add(eleventhQuestion)
        listQuestions.add(twelfthQuestion)
        return listQuestions
    }
}
