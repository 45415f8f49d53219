/*
 * Shows a terms, privacy or FAQ web page, chosen by the name passed under
 * `EXTRA_KEY_WEB_VIEW_NAME`. `onViewCreated` applies the stored locale, sets the toolbar for that
 * page and builds its URL. It then calls `loadWebPage`, which configures the `WebView`, installs
 * `SettingsWebViewClient` and hooks swipe-to-refresh. Back handling in `popSheet` steps through
 * web history before it dismisses. The FAQ's toolbar texts call `WebViewFragmentAction`. For an
 * unknown or missing name no page loads, but the navigation buttons are still wired.
 */
package com.fenbevik.my.calendar.views.setting

import android.os.Bundle
import android.view.View

import com.fenbevik.minimal.calendar.R

import app.analytics.AnalyticsEvent
import app.analytics.LanguageCode
import app.binding.WebViewBinding
import app.cache.sync.AppUtils.Companion.applyLocaleFromPrefs
import app.calendar.input.HiltFragmentBase
import app.calendar.sync.SettingsWebViewClient
import app.calendar.sync.WebViewFragmentAction
import ads.banner.DeferredAction
import dates.DateSelectionUtils
import delegates.fragmentViewBinding
import extensions.setGone
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import navigation.dismissSheet

class WebViewFragment : HiltFragmentBase(17) {

    override fun onThemeApplied() {
    }

    val binding by fragmentViewBinding(WebViewBinding::bind)

    /**
     * The FAQ case matches the literal "HelpFaq", which has no constant here.
     */
    companion object {
        const val EXTRA_KEY_WEB_VIEW_NAME = "EXTRA_KEY_WEB_VIEW_NAME"
        const val PRIVACY_POLICY = "PrivacyPolicy"
        const val TERMS_OF_SERVICE = "TermOfService"
    }

    var firstLoad = true

    /**
     * Back goes through web history first. Only when the `WebView` has nowhere to go back does the
     * sheet close; the toolbar's left icon uses this same path.
     */
    override fun popSheet() {
        when {
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
            }

            else -> {
                dismissSheet()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied before any title or URL string below is read.
        applyLocaleFromPrefs(requireContext(), preferenceStore)
        // If there are no arguments or the name is unknown, no branch runs: the title stays unset
        // and no page is loaded.
        arguments?.let { bundle ->
            bundle.getString(EXTRA_KEY_WEB_VIEW_NAME, "")?.let { webViewName ->
                when (webViewName) {
                    TERMS_OF_SERVICE -> {
                        binding.toolbar.setTextTitleToolbar(
                            getString(R.string.term_title)
                        )
                        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
                        binding.toolbar.setSrcLeftIcon(R.drawable.ic_back_again)

                        // The chosen code is passed as the format argument of
                        // `terms_of_service_url`, with "tos" or "tos_en" depending on the stored
                        // language index.
                        val tosLang = if (DateSelectionUtils.isTosLanguage(preferenceStore.getLanguageIndex())) "tos" else "tos_en"
                        val tosUrl = getString(R.string.terms_of_service_url, tosLang)

                        // `false` hides the shimmer at once for the plain legal pages.
                        loadWebPage(tosUrl, false)
                    }

                    PRIVACY_POLICY -> {
                        binding.toolbar.setTextTitleToolbar(
                            getString(R.string.privacy_policy_title)
                        )
                        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
                        binding.toolbar.setSrcLeftIcon(R.drawable.ic_back_again)

                        loadWebPage(getString(R.string.privacy_policy_url), false)
                    }

                    "HelpFaq" -> {
                        firebaseAnalytics.logEventOnce(AnalyticsEvent.EVENT_9, true)
                        binding.toolbar.setTextTitleToolbar(
                            getString(
                                R.string.help_FAQ_title
                            )
                        )
                        binding.toolbar.setTextLeftVisible(View.VISIBLE)
                        binding.toolbar.setTextRightVisible(View.VISIBLE)

                        // `LanguageCode.forId` maps the stored language index to a code and
                        // script.
                        val languageCode = LanguageCode.forId(preferenceStore.getLanguageIndex())
                        // FAQ pages exist for traditional Chinese and a few languages; others fall back to English
                        val faqLang = languageCode.code
                        val supportedFaqLanguages = listOf("ja", "ko", "vi", "ru", "th")
                        // For example, "zh" with "Hant" gives "zh-tw", "ko" stays "ko", and "zh"
                        // with any other script, or "fr", gives "en-us".
                        val faqLanguageMap = when {
                            faqLang == "zh" && languageCode.script == "Hant" -> "zh-tw"
                            faqLang in supportedFaqLanguages -> faqLang
                            else -> "en-us"
                        }

                        val url = getString(R.string.help_url, faqLanguageMap)
                        // `true` leaves the shimmer visible while the FAQ loads.
                        loadWebPage(url, true)
                    }
                }
            }
        }
        binding.root.setPaddingInsets(
            right = 0, bottom = 0
        )
        // Read after `loadWebPage` has run above, so `adjustForIme` is true only when the shimmer
        // is still shown, which is the FAQ case.
        binding.nsAdWrapper.setPaddingInsets(
            left = 0, top = 0, right = 0, bottom = 0,
            adjustForIme = binding.shimmerView.visibility == View.VISIBLE
        )
        binding.toolbar.setOnClickLeftIcon {
            popSheet()
        }
        // Unlike `popSheet`, this only moves back in web history and does nothing when there is no
        // history; it never closes the sheet.
        binding.itBack.setOnDebouncedClick(400) {
            when {
                binding.webView.canGoBack() -> {
                    binding.webView.goBack()
                }
            }
        }

        binding.toolbar.setOnClickTextLeft {
            sendFeedback()
        }
        binding.toolbar.setOnClickTextRight {
            openCommunityPage()
        }
        binding.itRefresh.setOnDebouncedClick(400) {
            binding.webView.reload()
        }
        // Does nothing when there is no forward history.
        binding.itForward.setOnDebouncedClick(400) {
            when {
                binding.webView.canGoForward() -> {
                    binding.webView.goForward()
                }
            }
        }
    }


    /** The FAQ toolbar's left text: asks first, then opens the support e-mail (WebViewFragmentAction 2). */
    fun sendFeedback() = WebViewFragmentAction(this, 2).invoke()

    /** The FAQ toolbar's right text: a question to support by e-mail (WebViewFragmentAction's last branch). */
    fun openCommunityPage() = WebViewFragmentAction(this, 3).invoke()

    /**
     * The settings are applied before `loadUrl`, so the first page already loads with JavaScript
     * and DOM storage on.
     */
    fun loadWebPage(url: String, isLoadShimmerFacebook: Boolean) {
        if (!isLoadShimmerFacebook) {
            binding.shimmerView.setGone()
        }
        binding.webView.apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                displayZoomControls = false
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            loadUrl(url)
            webViewClient = SettingsWebViewClient(this@WebViewFragment, DeferredAction(15, this@WebViewFragment, this))

            // Each call replaces the refresh listener. `isRefreshing` is cleared at once, so the
            // spinner does not wait for the reload to finish.
            binding.layoutSwipe.setOnRefreshListener {
                binding.webView.reload()
                binding.layoutSwipe.isRefreshing = false

            }
        }
    }


}
