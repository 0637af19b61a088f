package app.shop.navigation

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

/**
 * A lambda function that shows a retry dialog when the append, prepend or refresh load state
 * of the shop products list is an error.
 *
 * @param fragment The fragment where the error handler is used.
 */
class LoadStateErrorHandler(
    private val fragment: CategoriesShopFragment
) : Function1<CombinedLoadStates, Unit> {

    private var dialogShown = false

    /**
     * Called with each new load state; a dialog is shown once per error, and again only after
     * a state without an error has been seen.
     */
    override fun invoke(loadState: CombinedLoadStates) {
        // Append is checked before prepend and refresh, so when several fail at once the append
        // error is the one taken; only its presence matters, its cause is not shown.
        val errorState = loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
            ?: loadState.refresh as? LoadState.Error

        if (errorState == null) dialogShown = false
        if (errorState == null || dialogShown) return
        dialogShown = true

        errorState?.let {
            ResultData(
                title = fragment.getString(R.string.txt_ops),
                subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                text1 = fragment.getString(R.string.txt_msg_modal_error_try_again),
                textButton1 = fragment.getString(R.string.btn_txt_try_again),
                cancelable = false,
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR
            ).let { resultData ->
                resultData.listener1 = CategoriesRetryAction(fragment)
                // Both actions hold the fragment, so retry reloads the products and close backs
                // out of the categories screen.
                resultData.closeAction = CategoriesBackAction(fragment)
                resultData
            }.also { data ->
                ResultScreenFragment.newInstance(data)
                    .show(fragment.parentFragmentManager, "TRY_AGAIN_DIALOG")
            }
        }
    }

}
