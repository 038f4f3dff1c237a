/*
 * Base fragment that finds its content and template view binding classes from the subclass's
 * generic type arguments and inflates them by reflection. When the template is
 * FragmentNoTemplateBinding, the content is the view; otherwise the content goes inside the
 * template. Both bindings are dropped when the view is destroyed. onViewCreated runs the subclass
 * hook, reports the analytics screen, requests insets and then notifies the listener. Toolbar
 * setup, locking and permission results go through the hosting IFabActivity and the app's dagger
 * component. Two helpers build activity-level fragment transactions that use a
 * FragmentTransition's animations.
 */
package com.lanrifen.infrastructure.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.Lockable
import com.lanrifen.util.permission.UnknownPermissionRequestException
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.components.support.RxFragment
import java.lang.reflect.ParameterizedType

abstract class IFabFragment<FRAGMENT : Fragment, CONTENT_BINDING : ViewBinding,
        TEMPLATE_BINDING : ViewBinding>
    : RxFragment(), Lockable {

    /**
     * Set only between onCreateView and onDestroyView. contentBinding throws outside that window;
     * maybeContentBinding returns null instead, for callbacks that may run then.
     */
    private var _contentBinding: CONTENT_BINDING? = null
    val contentBinding: CONTENT_BINDING
        get() = _contentBinding!!

    val maybeContentBinding: CONTENT_BINDING?
        get() = _contentBinding

    /**
     * Stays null in the no-template case, because onCreateView only stores it in the other branch,
     * so templateBinding throws there.
     */
    private var _templateBinding: TEMPLATE_BINDING? = null
    val templateBinding: TEMPLATE_BINDING
        get() = _templateBinding!!

    var fragmentViewCreatedListener: FragmentViewCreatedListener<FRAGMENT>? = null

    /**
     * The framework receives the context returned by LocaleHelper.onAttach, not the original one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(LocaleHelper.onAttach(context))
    }

    /**
     * This Activity overload calls LocaleHelper after super and does nothing with its return
     * value.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        LocaleHelper.onAttach(activity)
    }

    // The binding classes are resolved from the subclass's generic arguments: content binding is second to last
    @Suppress("UNCHECKED_CAST")
    protected open fun createContentBindingInstance(inflater: LayoutInflater,
                                                    container: ViewGroup?,
                                                    attach: Boolean): CONTENT_BINDING
        = (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments.reversed()[1].let {
            // The argument must be a plain Class, or the cast throws. For a subclass of
            // IFabStateableFragment<S, SC, CB, TB>, reversed()[1] is CB and reversed()[0] is TB,
            // so the last-two ordering still holds one level up.
            val method = (it as Class<*>).getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.java)
            // The receiver is null because the generated inflate methods are static.
            method.invoke(null, inflater, container, attach)
        } as CONTENT_BINDING


    // Template binding is the last generic argument of the subclass
    @Suppress("UNCHECKED_CAST")
    protected open fun createTemplateBindingInstance(inflater: LayoutInflater): TEMPLATE_BINDING
            = (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments.reversed()[0].let {
        // The one-argument inflate gives the template no parent, and its root becomes the
        // fragment's view.
        val method = (it as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        method.invoke(null, inflater)
    } as TEMPLATE_BINDING

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no binding, and therefore no view, is kept past the view's
        // lifetime.
        _contentBinding =null
        _templateBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // This instance is inflated only to test its type. In the template branch a second
        // instance is inflated and stored, and this one is discarded.
        val templateBinding = createTemplateBindingInstance(layoutInflater)

        // Without a template, the content is inflated against the container but not attached, and
        // its root is returned. With a template, the content attaches into the template root,
        // which must be a ViewGroup, and the template root is returned.
        return if (templateBinding is FragmentNoTemplateBinding) {
            _contentBinding = createContentBindingInstance(inflater, container, false)
            requireNotNull(_contentBinding).root
        } else {
            _templateBinding = createTemplateBindingInstance(inflater)
            _contentBinding = createContentBindingInstance(inflater, this.templateBinding.root as ViewGroup, true)
            requireNotNull(_templateBinding).root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, so the subclass finishes its setup before the screen is reported and the
        // listener sees the fragment.
        onViewCreatedInner(view, savedInstanceState)

        sendAnalyticsScreen()

        // Asks for window insets to be dispatched again to the new view hierarchy.
        ViewCompat.requestApplyInsets(view)
        @Suppress("UNCHECKED_CAST")
        fragmentViewCreatedListener?.onFragmentViewCreated(this as FRAGMENT)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // When the activity has no ifabToolbar, the menu is left untouched. Otherwise the toolbar
        // actions are cleared, the subclass adds its own, and the menu is rebuilt from optionsMenu
        // when that is set.
        provideActivity().ifabToolbar?.apply {
            clearActions()
            onToolbarCreated(this)
            menu.clear()

            optionsMenu?.let { menuInflater.inflate(it, menu) }
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            // Only UnknownPermissionRequestException falls back to the framework handler; any
            // other exception propagates.
            IFABApp.daggerComponent.permissionsUtil.tryHandleRequestPermissionResult(requestCode, permissions, grantResults)
        }
        catch(e: UnknownPermissionRequestException) {
            Logger.e(e,"onRequestPermissionsResultHandled")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Throws when the fragment is detached, which leaves activity null, or when the host is not an
     * IFabActivity.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideActivity() : IFabActivity<Any, ViewBinding, ViewBinding> = activity as IFabActivity<Any, ViewBinding, ViewBinding>

    override fun lock() = provideActivity().lock()

    override fun unlock() = provideActivity().unlock()

    /**
     * Always creates a new instance through the fragment factory and sets its arguments,
     * Bundle.EMPTY by default. It uses the activity's fragment manager and not the child one.
     * commit only schedules the transaction, so the fragment returned is not attached yet.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : Fragment> replaceFragment(clz : Class<T>,
                                            tag: String = clz.simpleName,
                                            bundle: Bundle = Bundle.EMPTY,
                                            contentContainerId : Int = R.id.ifabRootContainer,
                                            addTopBackStack : Boolean = false,
                                            transition: FragmentTransition =  FragmentTransition.NONE): T {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val fragment = fragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, clz.name)
        fragment.arguments = bundle

        val enterAnimationResId = transition.enterAnimationResId
        val backEnterAnimationResId = transition.backEnterAnimationResId
        val exitAnimationResId = transition.exitAnimationResId
        val backExitAnimationResId = transition.backExitAnimationResId

        if (addTopBackStack) {
            transaction.addToBackStack(tag)
        }

        // Animations are always set, even for NONE, which passes R.anim.none for every slot.
        transaction.setCustomAnimations(enterAnimationResId, exitAnimationResId, backEnterAnimationResId, backExitAnimationResId)
                .replace(contentContainerId, fragment, tag)
                .commit()

        return fragment as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> switchFragment(clz : Class<T>,
                                      tag: String = clz.simpleName,
                                      bundle: Bundle = Bundle.EMPTY,
                                      @IdRes contentContainerId : Int,
                                      addTopBackStack : Boolean = true,
                                      transition: FragmentTransition =  FragmentTransition.NONE): T {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        if (transition != FragmentTransition.NONE) {
            transaction.setCustomAnimations(transition.enterAnimationResId,
                    transition.exitAnimationResId,
                    transition.backEnterAnimationResId,
                    transition.backExitAnimationResId)
        }

        var fragment = requireActivity().supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Reached only when no fragment with this tag exists in the activity's manager.
            fragment = Fragment.instantiate(requireContext(), clz.name) as T
        }

        // Existing arguments are only replaced when new ones are given
        with(fragment.arguments) {
            // Example: a reused fragment holding {id=5} keeps it when the bundle is empty. Given
            // {id=7}, the same Bundle object is cleared and refilled with id=7. A fragment with no
            // arguments gets the passed bundle itself.
            this?.apply {
                if (!bundle.isEmpty()) {
                    clear()
                    putAll(bundle)
                }
            } ?: let {
                fragment.arguments = bundle
            }
        }

        transaction.replace(contentContainerId, fragment, tag)

        if (addTopBackStack) {
            transaction.addToBackStack(tag)
        }

        transaction.commit()
        return fragment as T
    }

    @Suppress("SameParameterValue")
    fun sendAnalyticsEvent(@StringRes eventName : Int, parameters : Bundle) {
        val firebaseAnalytics = (activity)?.run {
            FirebaseAnalytics.getInstance(this)
        }
        firebaseAnalytics?.logEvent(
            IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code + "_" + getString(eventName),
            parameters
        )
    }

    protected fun sendAnalyticsScreen() {
        // NO_RES_ID means no screen is reported.
        if (provideScreenNameForAnalytics() != C.String.NO_RES_ID) {
            activity?.let { activity ->
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)

                // Uses the same language-code prefix as events, and the concrete class name serves
                // as the screen class.
                val screenName = getString(provideScreenNameForAnalytics())
                val code = IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code
                firebaseAnalytics.setCurrentScreen(activity, code + "_" + screenName, javaClass.simpleName)
            }
        }
    }

    /**
     * Called from onCreateOptionsMenu after the toolbar's actions are cleared and before the menu
     * is rebuilt.
     */
    protected open fun onToolbarCreated(toolbar: IFabToolbar) {}

    /**
     * Called from onViewCreated once the bindings exist, before the analytics screen and the
     * listener.
     */
    protected open fun onViewCreatedInner(view: View, savedInstanceState: Bundle?){}

    /**
     * Override with a string resource id to report a screen; NO_RES_ID disables it.
     */
    protected open fun provideScreenNameForAnalytics() : Int {
        return C.String.NO_RES_ID
    }
}
