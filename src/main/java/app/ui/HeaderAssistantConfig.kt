/*
 * Holds the settings HeaderAssistant reads: optional left and right drawable ids, wallet color and
 * visibility flags, an edit-photo flag and three click lambdas. equals and hashCode cover every
 * property, lambdas included. Plain lambda objects compare by identity, so passing the shared
 * default lambdas keeps two default configs equal.
 */
package app.ui

import androidx.annotation.DrawableRes

/**
 * isWallet -> Sets if the wallet has the color active or not
 * walletActive -> Sets if the wallet must be visible
 */
class HeaderAssistantConfig(
    @DrawableRes val iconLeft: Int? = null,
    val isWallet: Boolean = false,
    val walletActive: Boolean = false,
    onClickLeftIcon: () -> Unit = DefaultLeftClick,
    onClickRightIcon: () -> Unit = DefaultRightClick,
    onClickEditPhoto: () -> Unit = DefaultEditPhotoClick,
    @DrawableRes iconRight: Int? = null,
    isEditPhotoEnabled: Boolean = false
) {
    @DrawableRes
    val iconRight: Int? = iconRight
    val isEditPhotoEnabled: Boolean = isEditPhotoEnabled
    val onClickLeftIcon = onClickLeftIcon
    val onClickRightIcon = onClickRightIcon
    val onClickEditPhoto = onClickEditPhoto
    override fun toString(): String =
        "HeaderAssistantConfig(iconLeft=$iconLeft, iconRight=$iconRight, isWallet=$isWallet, walletActive=$walletActive, isEditPhotoEnabled=$isEditPhotoEnabled, onClickLeftIcon=$onClickLeftIcon, onClickRightIcon=$onClickRightIcon, onClickEditPhoto=$onClickEditPhoto)"

    /**
     * Folds the fields with the factor 31, counting a boolean as 1 or 0 and a null icon as 0. For
     * example, both icons null with only isWallet true gives 961 before the lambda hashes are
     * folded in.
     */
    override fun hashCode(): Int {
        var result = iconLeft?.hashCode() ?: 0
        result = result * 31 + (iconRight?.hashCode() ?: 0)
        result = result * 31 + (if (isWallet) 1 else 0)
        result = result * 31 + (if (walletActive) 1 else 0)
        result = result * 31 + (if (isEditPhotoEnabled) 1 else 0)
        result = result * 31 + onClickLeftIcon.hashCode()
        result = result * 31 + onClickRightIcon.hashCode()
        result = result * 31 + onClickEditPhoto.hashCode()
        return result
    }

    /**
     * Compares the same eight properties that hashCode uses, so equal configs always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HeaderAssistantConfig) {
            return false
        }
        if (iconLeft != other.iconLeft) {
            return false
        }
        if (iconRight != other.iconRight) {
            return false
        }
        if (isWallet != other.isWallet) {
            return false
        }
        if (walletActive != other.walletActive) {
            return false
        }
        if (isEditPhotoEnabled != other.isEditPhotoEnabled) {
            return false
        }
        if (onClickLeftIcon != other.onClickLeftIcon) {
            return false
        }
        if (onClickRightIcon != other.onClickRightIcon) {
            return false
        }
        return onClickEditPhoto == other.onClickEditPhoto
    }
}
