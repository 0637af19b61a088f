/*
 * Connects the reset-password screen to ResetPasswordViewModel. Tapping nameText sends the e-mail
 * field's current text to sendEmailToResetPassword. emailSent shows the loading dialog,
 * errorMessage sets or clears the error on iconView, and emailResult goes to CallbackDispatcher.
 * The loading dialog is created before any observer is registered.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.callback.DispatchCallback
import app.events.DispatchingClickListener
import app.format.LoadingUtil
import app.login.ResetPasswordEditorActionListener
import app.login.ResetPasswordTextWatcher
import app.ui.callback.CallbackDispatcher
import binding.ResetPasswordBinding
import login.viewmodel.ResetPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Forgotten password, opened from the sign-in screen: sends a new password to the e-mail entered.
 * The result (a pair of the e-mail and whether it was sent) is shown by [CallbackDispatcher] kind 25.
 */
class ResetPasswordFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_ARG = 0
    }

    /**
     * getViewModel returns this same instance to code outside the fragment. The JVM name keeps
     * this getter from sharing that function's name.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ResetPasswordViewModel by viewModel()
    lateinit var viewBinding: ResetPasswordBinding
    val binding: ResetPasswordBinding get() = viewBinding
    @JvmField
    var loadingDialog: LoadingUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = ResetPasswordBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingUtil(childFragmentManager)
        viewBinding.backButton.setOnClickListener(DispatchingClickListener(this, 17))
        viewBinding.emailInput.addTextChangedListener(ResetPasswordTextWatcher(this))
        viewBinding.emailInput.setOnEditorActionListener(ResetPasswordEditorActionListener(this))
        viewBinding.nameText.setOnClickListener {
            viewModel.sendEmailToResetPassword(viewBinding.emailInput.text.toString())
        }

        viewModel.emailSent.observe(viewLifecycleOwner, Observer { loadingDialog?.show() })
        // error is a string resource id. null clears the field's error, while a non-null id is
        // resolved into the message and also passed to DispatchCallback kind 22.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            viewBinding.iconView.error = error?.let { getString(it) }
            if (error != null) DispatchCallback(this, 22).onChanged(error)
        })
        viewModel.emailResult.observe(viewLifecycleOwner, CallbackDispatcher(this, 25))
    }

    fun getViewModel(): ResetPasswordViewModel = viewModel
}
