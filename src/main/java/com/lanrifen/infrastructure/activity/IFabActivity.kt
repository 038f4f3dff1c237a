/*
 * Base activity that inflates a template layout and, when the template has a root container, a
 * content layout inside it. Both binding classes are found by reflection from the subclass's type
 * arguments. onCreate restores saved fields, sets the night mode, reports the screen, inflates the
 * template, wires the toolbar and then fills the content, in that order. The view accessors at the
 * end map each known template binding type to its toolbar, app bar, container and progress views,
 * and give null where a template lacks one. Lock, back handling, menus and fragment helpers all go
 * through those accessors, and both bindings are cleared in onDestroy.
 */
package com.lanrifen.infrastructure.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoContentBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.databinding.TemplateBottomNavActivityBinding
import com.lanrifen.databinding.TemplateFullScreenActivityBinding
import com.lanrifen.databinding.TemplateReaderDrawerActivityBinding
import com.lanrifen.databinding.TemplateSearchActivityBinding
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.extension.getVisible
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.infrastructure.fragment.FragmentTransition
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.ui.ToolbarEnrichment
import com.lanrifen.ui.layout.progress.IFabHorizontalProgressView
import com.lanrifen.ui.layout.progress.IFabProgressLayout
import com.lanrifen.ui.layout.toolbar.IFabToobarDelegate
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager
import com.lanrifen.util.Lockable
import com.lanrifen.util.permission.UnknownPermissionRequestException
import com.lorlatec.bundlesaver.BundleManager
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.reflect.ParameterizedType

@SuppressLint("Registered")
abstract class IFabActivity<T, CONTENT_BINDING : ViewBinding, TEMPLATE_BINDING : ViewBinding> : RxAppCompatActivity(), Lockable, IFabToobarDelegate, ToolbarEnrichment {

    /**------------------------------------------------------------------------------------------------------------------------------------------------------------*
     *                                                            Binding: Setup, getter and instance creation
     *-------------------------------------------------------------------------------------------------------------------------------------------------------------*/
            private var _contentBinding : CONTENT_BINDING? = null
    /**
     * Reads the content binding made in populateContent. No binding exists before that, after
     * onDestroy, or when the template has no root container or the content type is
     * ActivityNoContentBinding.
     */
    val contentBinding: CONTENT_BINDING
        @Suppress("UNCHECKED_CAST")
        get() { return _contentBinding as CONTENT_BINDING }

    /**
     * Takes the second-from-last type argument of the direct generic superclass, which is
     * CONTENT_BINDING only when the subclass extends this class directly with concrete arguments.
     * It then calls that class's static inflate(LayoutInflater, ViewGroup, boolean), with null as
     * the receiver because the method is static.
     */
    protected open fun createContentBindingInstance(inflater : LayoutInflater, container : ViewGroup?, attachToParent : Boolean) : CONTENT_BINDING {
        @Suppress("UNCHECKED_CAST")
        return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.reversed()[1] as Class<*>).getMethod("inflate",
                                                                                                                            LayoutInflater::class.java,
                                                                                                                            ViewGroup::class.java,
                                                                                                                            Boolean::class.java)
                .invoke(null, inflater, container, attachToParent) as CONTENT_BINDING
    }
    /**
     * Same lookup as above, but calls the one-argument inflate, so the content layout is inflated
     * with no parent. populateContent uses the result only for its type check.
     */
    protected open fun createContentBindingTestInstance(inflater : LayoutInflater) : CONTENT_BINDING {
        @Suppress("UNCHECKED_CAST")
        return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.reversed()[1] as Class<*>).getMethod("inflate",
                                                                                                                            LayoutInflater::class.java)
                .invoke(null, inflater) as CONTENT_BINDING
    }

    private var _templateBinding : TEMPLATE_BINDING? = null
    /**
     * Valid from the start of onCreate until onDestroy clears it. The view accessors below all
     * read it.
     */
    val templateBinding: TEMPLATE_BINDING
        @Suppress("UNCHECKED_CAST")
        get() { return _templateBinding as TEMPLATE_BINDING }

    /**
     * Uses the last type argument, TEMPLATE_BINDING, and its static one-argument inflate. The
     * subclass's type argument order must therefore end with content and then template.
     */
    protected open fun createTemplateBindingInstance(inflater : LayoutInflater) : TEMPLATE_BINDING {
        @Suppress("UNCHECKED_CAST")
        return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.reversed()[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as TEMPLATE_BINDING
    }

    override fun onDestroy() {
        // Runs before the bindings are nulled, because ifabToolbar reads templateBinding.
        ifabToolbar?.release()
        super.onDestroy()
        _contentBinding = null
        _templateBinding = null
    }

    @CallSuper
    override fun onCreate(savedInstanceState : Bundle?) {
        // Saved fields are restored before super.onCreate and before any subclass code in onCreate
        // can read them.
        BundleManager.restoreInstanceState(this, savedInstanceState)
        // The default night mode is set before super.onCreate so the delegate creates the activity
        // with the stored theme.
        prepareStatusBarColor(mode = HawkManager.currentTheme)
        super.onCreate(savedInstanceState)

        // Runs before the template exists, so provideScreenNameForAnalytics must not depend on
        // views.
        sendAnalyticsScreen()

        _templateBinding = createTemplateBindingInstance(layoutInflater)
        // The template root becomes the activity's content. The toolbar and content container are
        // looked up inside it, which is why setupToolbar and populateContent come after.
        setContentView(requireNotNull(_templateBinding).root)
        setupToolbar()
        populateContent()
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so BundleManager adds its fields to the bundle the framework has
        // already filled.
        BundleManager.saveInstanceState(this, outState)
    }

    fun prepareStatusBarColor(mode: AppearanceMode) {
        // This is a process-wide default, so it changes every AppCompat activity, not only this
        // one.
        AppCompatDelegate.setDefaultNightMode(mode.provideNightModeValue())
    }

    override fun applyOverrideConfiguration(overrideConfiguration : Configuration?) {
        // Keeps only uiMode from the override and copies everything else from the base context's
        // configuration, which attachBaseContext obtained through LocaleHelper.onAttach. Without
        // this, the override would replace that configuration.
        overrideConfiguration?.let { ovrConf -> val uiMode = ovrConf.uiMode
                                                ovrConf.setTo(baseContext.resources.configuration)
                                                ovrConf.uiMode = uiMode }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base : Context) {
        super.attachBaseContext(LocaleHelper.onAttach(context = base))
    }

    //------------------------------------------------------------------------------------------------------------------------------//
    private fun setupToolbar() {
        // When the template has no toolbar, nothing is set and the activity has no support action
        // bar.
        ifabToolbar?.let { ifabToolbar -> setSupportActionBar(ifabToolbar)
                                          ifabToolbar.delegate = this
                                          ifabToolbar.showBackAction()
                                          enrichToolbar(toolbar = ifabToolbar, activity = this) }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The subclass hook runs first, and the menu resource is inflated last. That way the hook
        // can set optionsMenu, and previous items are cleared before the new ones are added.
        ifabToolbar?.let {  onCreateToolbar(it)
                            menu.clear()
                            // The app bar follows the toolbar's visibility, so a toolbar hidden in
                            // onCreateToolbar also hides its app bar where the template has one.
                            ifabAppBarLayout?.setVisible(it.getVisible())

                            // inflate menu in the end
                            it.optionsMenu?.let { menuRes -> menuInflater.inflate(menuRes, menu) }
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed through onBackPressed, so it is ignored while a progress view is showing,
        // yet it still counts as handled.
        if (item.itemId == android.R.id.home) { onBackPressed(); return true }
        return super.onOptionsItemSelected(item)
    }
    override fun showHomeButton() {
        // showHomeButton and hideHomeButton differ only in the up arrow. Logo and title stay off
        // and the custom view stays on in both.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
    }
    override fun hideHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
    }
    override fun changeHomeButton(@DrawableRes iconResId : Int) {
        supportActionBar?.setHomeAsUpIndicator(iconResId)
    }
    /**
     * Called from onCreateOptionsMenu each time the menu is built, not just once.
     */
    open fun onCreateToolbar(toolbar : IFabToolbar) {}

    //------------------------------------------------------------------------------------------------------------------------------//
    private fun populateContent() {
        // Templates without a root container get no content binding at all.
        ifabRootContainer ?: return
        // A throwaway content binding is inflated only to check whether its type is
        // ActivityNoContentBinding. Otherwise the real one is inflated and attached straight into
        // the root container.
        if (createContentBindingTestInstance(layoutInflater) !is ActivityNoContentBinding) _contentBinding = createContentBindingInstance(layoutInflater, ifabRootContainer, true)
    }
    override fun lock() {
        // lock and unlock do nothing for templates without the global progress layout. While it is
        // shown, onBackPressed ignores back.
        ifabGlobalProgressLayout?.show()
    }
    override fun unlock() {
        ifabGlobalProgressLayout?.hide()
    }

    //------------------------------------------------------------------------------------------------------------------------------//
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The shared permissions helper gets the first chance to handle the result. Request codes
        // it does not recognise raise UnknownPermissionRequestException and fall through to the
        // framework.
        try { IFABApp.daggerComponent.permissionsUtil.tryHandleRequestPermissionResult(requestCode, permissions, grantResults) } catch (ex: UnknownPermissionRequestException) {
                                                                                                                                                          Logger.e(ex, "onRequestPermissionsResultHandled")
                                                                                                                                                          super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------//
    open fun <T : Fragment> addFragment(clz: Class<T>, bundle: Bundle = Bundle.EMPTY, addTopBackStack : Boolean = true, transition: FragmentTransition = FragmentTransition.FROM_BOTTOM, tag: String = clz.simpleName, @IdRes contentContainerId: Int = R.id.ifabRootContainer,): T {
        val fragmentManager  = supportFragmentManager
        val fragmentTransact = fragmentManager.beginTransaction()

        @Suppress("UNCHECKED_CAST")
        val fragment = fragmentManager.fragmentFactory.instantiate(classLoader, clz.name) as T
        fragment.arguments = bundle

        val enterAnim     = transition.enterAnimationResId
        val backEnterAnim = transition.backEnterAnimationResId
        val exitAnim      = transition.exitAnimationResId
        val backExitAnim  = transition.backExitAnimationResId
        if(addTopBackStack) fragmentTransact.addToBackStack(tag)
        // Animations must be set before add, because a transaction applies them only to operations
        // added after the call. The back animations fill the pop slots.
        fragmentTransact.setCustomAnimations(enterAnim, exitAnim, backEnterAnim, backExitAnim)
        fragmentTransact.add(contentContainerId, fragment, tag)
        // commit is asynchronous, so the returned fragment is not yet attached when this method
        // returns.
        fragmentTransact.commit()
        return fragment
    }
    /**
     * Replaces everything in the container. By default it adds no back-stack entry and no
     * animation, so back does not return to the previous fragment.
     */
    open fun <T : Fragment> switchFragment(clz: Class<T>, tag: String = clz.simpleName, bundle: Bundle = Bundle.EMPTY, @IdRes contentContainerId: Int = R.id.ifabRootContainer, addTopBackStack : Boolean = false, transition: FragmentTransition = FragmentTransition.NONE,): T {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        @Suppress("UNCHECKED_CAST")
        val fragment = fragmentManager.fragmentFactory.instantiate(classLoader, clz.name) as T
        fragment.arguments = bundle

        val enterAnim     = transition.enterAnimationResId
        val backEnterAnim = transition.backEnterAnimationResId
        val exitAnim      = transition.exitAnimationResId
        val backExitAnim  = transition.backExitAnimationResId
        if(addTopBackStack) transaction.addToBackStack(tag)
        transaction.setCustomAnimations(enterAnim, exitAnim, backEnterAnim, backExitAnim)
        // replace removes the fragments currently in the container before adding this one.
        transaction.replace(contentContainerId, fragment, tag)
        transaction.commit()
        return fragment
    }

    //------------------------------------------------------------------------------------------------------------------------------//
    @CallSuper
    override fun onBackPressed() {
        when {
            // Back is swallowed while either progress view is visible. The horizontal one exists
            // only in TemplateActivityBinding.
            ifabGlobalProgressLayout?.getVisible() == true -> null
            ifabGlobalHorizontalProgressView?.getVisible() == true -> null
            else -> super.onBackPressed()
        }
    }
    fun sendAnalyticsEvent(eventName: Int, parameters: Bundle? = null) {
        // The event name is the current language code, an underscore, then the resource string.
        // For example, code "en" with string "open_book" gives "en_open_book".
        FirebaseAnalytics.getInstance(this).logEvent(IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code + "_" + getString(eventName), parameters)
    }
    /**
     * NO_RES_ID means the screen is not reported. Overrides return a string resource id.
     */
    protected open fun provideScreenNameForAnalytics(): Int { return C.String.NO_RES_ID }
    protected fun sendAnalyticsScreen() {
        // Screens returning NO_RES_ID send nothing. Otherwise the name is built with the same
        // language prefix as events, and the class's simple name is the screen class.
        if (provideScreenNameForAnalytics() == C.String.NO_RES_ID) return
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code + "_" + getString(provideScreenNameForAnalytics()), javaClass.simpleName)
    }

    //------------------------------------------------------------------------------------------------------------------------------//
    val ifabToolbar: IFabToolbar?
        get() {
            // Only the four listed templates expose a toolbar. TemplateSearchActivityBinding and
            // any other template give null.
            return when(val binding = templateBinding) {
                is TemplateActivityBinding -> binding.ifabToolbar
                is TemplateBottomNavActivityBinding -> binding.ifabToolbar
                is TemplateFullScreenActivityBinding -> binding.ifabToolbar
                is TemplateReaderDrawerActivityBinding -> binding.ifabToolbar
                else -> null
            }
        }
    /**
     * Only these two templates have an app bar, so the visibility sync in onCreateOptionsMenu
     * skips the rest.
     */
    val ifabAppBarLayout: AppBarLayout?
        get() {
            return when(val binding = templateBinding) {
                is TemplateActivityBinding -> binding.ifabAppBarLayout
                is TemplateReaderDrawerActivityBinding -> binding.ifabAppBarLayout
                else -> null
            }
        }
    /**
     * TemplateReaderDrawerActivityBinding has no root container here, so activities using it never
     * get a content binding.
     */
    protected val ifabRootContainer: FrameLayout?
        get() {
            return when(val binding = templateBinding) {
                is TemplateActivityBinding -> binding.ifabRootContainer
                is TemplateBottomNavActivityBinding -> binding.ifabRootContainer
                is TemplateFullScreenActivityBinding -> binding.ifabRootContainer
                is TemplateSearchActivityBinding -> binding.ifabRootContainer
                else -> null
            }
        }
    /**
     * Same four templates as the root container. Lock, unlock and the back check all depend on
     * this.
     */
    protected val ifabGlobalProgressLayout: IFabProgressLayout?
        get() {
            return when(val binding = templateBinding) {
                is TemplateActivityBinding -> binding.ifabGlobalProgressLayout
                is TemplateBottomNavActivityBinding -> binding.ifabGlobalProgressLayout
                is TemplateFullScreenActivityBinding -> binding.ifabGlobalProgressLayout
                is TemplateSearchActivityBinding -> binding.ifabGlobalProgressLayout
                else -> null
            }
        }
    val ifabGlobalHorizontalProgressView: IFabHorizontalProgressView?
        get() {
            // Only TemplateActivityBinding provides the horizontal progress view. Every other
            // template yields null.
            return when(val binding = templateBinding) {
                is TemplateActivityBinding -> binding.ifabGlobalHorizontalProgressView
                else -> null
            }
        }
}
