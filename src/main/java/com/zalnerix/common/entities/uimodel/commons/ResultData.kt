/*
 * Gathers the texts, button labels, image resources, satisfaction ratings and callbacks for a
 * result screen into one mutable Serializable value.
 */
package com.zalnerix.common.entities.uimodel.commons

import app.dialog.ResultScreenFragment
import java.io.Serializable

/**
 * Every field may be left out. By default the screen is cancelable, of type DOUBLE_TEXT and at
 * SUCCESS level. Texts, button labels, resources and satisfactions each come in three numbered
 * slots, but there are only two numbered action listeners, plus closeAction, an int option
 * callback and a calendar callback.
 */
data class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    var resource1: Int? = null,
    var resource2: Int? = null,
    var resource3: Int? = null,
    var satisfaction1: Satisfaction? = null,
    var satisfaction2: Satisfaction? = null,
    var satisfaction3: Satisfaction? = null,
    var satisfactionListener: ResultScreenFragment.SatisfactionCallback? = null,
    var cancelable: Boolean = true,
    var type: TypeResultScreen = TypeResultScreen.DOUBLE_TEXT,
    var level: LevelResultScreen = LevelResultScreen.SUCCESS,
    var closeAction: ResultScreenFragment.ActionCallback? = null,
    var listener1: ResultScreenFragment.ActionCallback? = null,
    var listener2: ResultScreenFragment.ActionCallback? = null,
    var listenerOption: ResultScreenFragment.IntCallback? = null,
    var addBookingCalendarListener: ResultScreenFragment.SimpleCallback? = null
) : Serializable
