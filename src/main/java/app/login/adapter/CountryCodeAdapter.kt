/*
 * Lists country phone codes in check-selector rows and keeps the single selection inside the
 * adapter. It copies the given list into countryCodes, so later changes to the caller's list do
 * not show. A row tap records selectedCode and selectedIndex, tells the optional listener, then
 * rebinds every row so that only rows whose code equals selectedCode are checked.
 */
package app.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

class CountryCodeAdapter(listCountryCode: List<CountryPhoneCode>, @JvmField val listener: CountryCodeListener?): RecyclerView.Adapter<CountryCodeViewHolder>() {

    @JvmField val countryCodes: ArrayList<CountryPhoneCode> = ArrayList<CountryPhoneCode>().apply { addAll(listCountryCode) }
    @JvmField var selectedCode: String? = null
    @JvmField var selectedIndex = -1

    override fun getItemCount(): Int { return countryCodes.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val binding = FormItemBinding.inflateCheckSelector(LayoutInflater.from(parent.context), parent)
        return CountryCodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {

        val countryCode = countryCodes[position]
        // Selection is matched by code, so every row sharing the selected code shows checked.
        val isSelected = selectedCode == countryCode.code

        holder.binding.apply {
            (secondaryView as CheckBox).apply {
                text = "%s: (%s)".format(countryCode.name, countryCode.code)
                setOnCheckedChangeListener(null)
                isChecked = isSelected
            }
            holder.itemView.setOnClickListener {
                selectedCode = countryCodes[position].code
                // Finds the first row with that code, which differs from position only when codes
                // repeat.
                selectedIndex = countryCodes.indexOfFirst { it.code == selectedCode }
                listener?.onCountryCodeSelected(countryCodes[position])
                // Rebinds every row so that the previously checked row is cleared.
                notifyDataSetChanged()
            }
        }
    }

}
