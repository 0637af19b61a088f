package com.zalnerix.common.entities.api.questionnaire

/**
 * The member's questionnaires with their state.
 */
class StateQuestionnaire : ArrayList<StateQuestionnaireItem>()
