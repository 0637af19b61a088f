/*
 * Lets the user pick one of four sort orders and reports it to listener on accept. The orders are
 * shown as check boxes that act as a single-choice group. The caller may preset selectedOrder
 * before showing the dialog, and onViewCreated passes it to updateCheckedState, which either ticks
 * the matching box and enables Accept or clears the choice and disables Accept. Each box's click
 * handler then unticks the other three, stores its order and enables Accept, so at most one box is
 * ticked and Accept works only once an order is held. Cancel closes without calling the listener.
 */
package app.shop.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import app.format.ResultState
import shopbinding.OrderByBinding

class OrderByShopDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderByBinding

    interface OnOrderSelectedListener {
        fun onOrderSelected(order: ResultState?)
    }

    var listener: OnOrderSelectedListener? = null
    /**
     * Holds the current pick between clicks. It is written by the box handlers and by
     * updateCheckedState, and read on accept.
     */
    var selectedOrder: ResultState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_order_by_shop, container, false)
        // Views are bound by hand; the first one missing is reported by its resource name
        var missingId = R.id.btn_shop_accept
        val acceptButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_shop_accept)
        if (acceptButton != null) {
            missingId = R.id.btn_shop_cancel
            val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_shop_cancel)
            if (cancelButton != null) {
                missingId = R.id.cb_shop_order_alphabetical
                val alphabetical = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_shop_order_alphabetical)
                if (alphabetical != null) {
                    missingId = R.id.cb_shop_order_alphabetical_inverse
                    val alphabeticalInverse = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_shop_order_alphabetical_inverse)
                    if (alphabeticalInverse != null) {
                        missingId = R.id.cb_shop_price_ascending
                        val priceAscending = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_shop_price_ascending)
                        if (priceAscending != null) {
                            missingId = R.id.cb_shop_price_descending
                            val priceDescending = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_shop_price_descending)
                            if (priceDescending != null) {
                                missingId = R.id.separator
                                val separator: View? = ViewBindings.findChildViewById(view, R.id.separator)
                                if (separator != null) {
                                    missingId = R.id.tv_shop_order_by_label
                                    val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shop_order_by_label)
                                    if (label != null) {
                                        // The root must be a ConstraintLayout, otherwise this cast
                                        // throws before binding is set.
                                        val layout = view as ConstraintLayout
                                        binding = OrderByBinding(
                                            layout,
                                            acceptButton,
                                            cancelButton,
                                            alphabetical,
                                            alphabeticalInverse,
                                            priceAscending,
                                            priceDescending,
                                            separator,
                                            label
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the preset order before the click listeners are attached. Setting isChecked in
        // code fires no OnClickListener, so this restore never runs the handlers below.
        updateCheckedState(selectedOrder)
        clickEvents()
    }

    private fun clickEvents() {
        // Accepting hands the picked order to the listener; cancelling only closes the dialog.
        binding.btnShopAccept.setOnClickListener {
            // Accept is only enabled by paths that also store a non-null order, so an order chosen
            // on screen is what gets passed here.
            listener?.onOrderSelected(selectedOrder)
            dismiss()
        }

        binding.btnShopCancel.setOnClickListener {
            dismiss()
        }

        binding.cbShopOrderAlphabetical.setOnClickListener {
            // A CheckBox toggles itself before its click listener runs, so tapping an already
            // ticked box would untick it. Forcing true keeps it ticked, and the other three
            // handlers do the same.
            binding.cbShopOrderAlphabetical.isChecked = true
            binding.cbShopOrderAlphabeticalInverse.isChecked = false
            binding.cbShopPriceAscending.isChecked = false
            binding.cbShopPriceDescending.isChecked = false
            selectedOrder = ResultState.ALPHABETICALLY
            binding.btnShopAccept.isEnabled = true
        }

        binding.cbShopOrderAlphabeticalInverse.setOnClickListener {
            binding.cbShopOrderAlphabetical.isChecked = false
            binding.cbShopOrderAlphabeticalInverse.isChecked = true
            binding.cbShopPriceAscending.isChecked = false
            binding.cbShopPriceDescending.isChecked = false
            selectedOrder = ResultState.INVERSE_ALPHABETICALLY
            binding.btnShopAccept.isEnabled = true
        }

        binding.cbShopPriceAscending.setOnClickListener {
            binding.cbShopOrderAlphabetical.isChecked = false
            binding.cbShopOrderAlphabeticalInverse.isChecked = false
            binding.cbShopPriceAscending.isChecked = true
            binding.cbShopPriceDescending.isChecked = false
            selectedOrder = ResultState.BY_PRICE_ASCENDING
            binding.btnShopAccept.isEnabled = true
        }

        binding.cbShopPriceDescending.setOnClickListener {
            binding.cbShopOrderAlphabetical.isChecked = false
            binding.cbShopOrderAlphabeticalInverse.isChecked = false
            binding.cbShopPriceAscending.isChecked = false
            binding.cbShopPriceDescending.isChecked = true
            selectedOrder = ResultState.BY_PRICE_DESCENDING
            binding.btnShopAccept.isEnabled = true
        }
    }

    /**
     * Public, so a caller can also reset the choice on a shown dialog. It uses binding, so it
     * works only after onCreateView.
     */
    fun updateCheckedState(selectedOrder: ResultState?) {
        binding.cbShopOrderAlphabetical.isChecked = false
        binding.cbShopOrderAlphabeticalInverse.isChecked = false
        binding.cbShopPriceAscending.isChecked = false
        binding.cbShopPriceDescending.isChecked = false

        // For example, BY_PRICE_ASCENDING ticks only the price-ascending box and enables Accept,
        // while null leaves all four boxes unticked and disables Accept.
        when (selectedOrder) {
            ResultState.ALPHABETICALLY -> binding.cbShopOrderAlphabetical.isChecked = true
            ResultState.INVERSE_ALPHABETICALLY -> binding.cbShopOrderAlphabeticalInverse.isChecked =
                true

            ResultState.BY_PRICE_ASCENDING -> binding.cbShopPriceAscending.isChecked = true
            ResultState.BY_PRICE_DESCENDING -> binding.cbShopPriceDescending.isChecked = true
            else -> {
                // Covers null and any ResultState other than the four orders, so an unsupported
                // preset is discarded instead of kept.
                this.selectedOrder = null
                binding.btnShopAccept.isEnabled = false
                return
            }
        }

        // Writes the field, because the parameter shadows it inside this method.
        this.selectedOrder = selectedOrder
        binding.btnShopAccept.isEnabled = true
    }

    companion object {

    }
}
