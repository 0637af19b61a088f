package com.zalnerix.common.entities.api.onboarding

/**
 * The member's onboarding tasks.
 */
class OnBoardingTaskList : ArrayList<OnBoardingTask>()
