/*
 * Enumerates contact actions, each with a numeric code plus string and drawable resource ids for
 * display.
 */
package com.zalnerix.common.entities.api

import com.proyecto.fitnessone.R

/**
 * The codes are not contiguous: 6 is skipped, and EXTERNAL_LINK uses 101.
 */
enum class TypeContact(val value: Int, val resourceString: Int?, val resourceImage: Int){
    CALL(1, R.string.txt_call, R.drawable.ic_phone),
    LOCATION(2, R.string.txt_show_location, R.drawable.ic_location),
    DATE_TECNICAL(3, R.string.txt_ask_of_a_date_tecnical, R.drawable.ic_trainer),
    SEND_EMAIL(4, R.string.txt_send_email, R.drawable.ic_email),
    WEBSITE(5, R.string.txt_show_website, R.drawable.ic_web_link),
    FACEBOOK(7, R.string.facebook_name, R.drawable.ic_facebook),
    INSTAGRAM(8, R.string.instagram_name, R.drawable.ic_instagram),
    /**
     * This is the only entry whose resourceString is null.
     */
    EXTERNAL_LINK(101, null, R.drawable.ic_external_link)
}
