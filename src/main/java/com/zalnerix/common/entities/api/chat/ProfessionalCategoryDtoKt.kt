/*
 * Converts an API professional category into its UI model, turning the image into a URL and
 * flattening each staff member into a ProfessionalForNewChat.
 */
@file:JvmName("ProfessionalCategoryDtoKt")

package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

fun ProfessionalCategoryDto.toProfessionalCategory(): ProfessionalCategory {
    // A null image gives a null urlImage, and staff keeps its original order.
    return ProfessionalCategory(
        color = this.color,
        id = this.id,
        urlImage = this.image?.toUrlImage(),
        name = this.name,
        staff = this.staff.map {
            // Inside map, it is the staff member and this is still the category, so category gets
            // the category's name and friendlyName becomes the display name.
            ProfessionalForNewChat(
                name = it.friendlyName,
                category = this.name,
                urlPhoto = it.urlPhoto,
                idUser = it.idUser,
                idCenter = it.idCenter
            )
        },
        type = this.type
    )
}
