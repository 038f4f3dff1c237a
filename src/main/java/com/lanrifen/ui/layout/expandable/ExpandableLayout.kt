package com.lanrifen.ui.layout.expandable

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Container whose height is set by factor of [expansion]. It has ability to
 * [collapse] and [expand] itself with animation. Animation time for
 * [expand] and [collapse]
 * tasks are set separately by [animExpandDuration] and [animCollapseDuration] parameters
 */
open class ExpandableLayout : LinearLayout {

    /**
     * Ranges from 0 (collapsed) to 1 (fully expanded); onMeasure scales the content height by it.
     */
    private var expansion: Float = 0.toFloat()
    /**
     * IDLE is the value before initialize runs and after a cancelled animation.
     */
    private var state = ExpandableState.IDLE

    /**
     * @return whether the ExpandableLayout is currently expanded or expanding
     */
    var isExpanded: Boolean
        get() = state == ExpandableState.EXPANDED || state == ExpandableState.EXPANDING
        set(isOpened) {
            // The setter never animates.
            if (isOpened) {
                expand(false)
            } else {
                collapse(false)
            }
        }

    /**
     * [Animator] of the expand and collapse animations.
     */
    private var animator = ValueAnimator.ofFloat(0f)

    /**
     * Listener for expansion changes. Represents a callback that will get notified on expandable
     * current expansion. Callback will get invoked whenever ExpandableLayout view expansion changes.
     */
    var expansionUpdateListener: OnExpansionUpdateListener? = null

    /**
     * Listener for size changes. Represents a callback that will get notified on expandable size changed.
     * Size may change whenever content of ExpandableLayout is changed.
     * @see onSizeChanged
     */
    var sizeChangeListener: OnExpansionSizeChangeListener? = null

    /**
     * Interpolator that is used during expand and collapse animations.
     */
    var animInterpolator: TimeInterpolator = FastOutSlowInInterpolator()

    /**
     * The expand animation duration in milliseconds.
     */
    var animExpandDuration = 300L

    /**
     * The collapse animation duration in milliseconds.
     */
    var animCollapseDuration = 300L

    /**
     * Boolean specifies if [ExpandableLayout] should be
     * expanded by default.
     */
    private var expandedInDefault = false

    enum class ExpandableState {
        IDLE,
        EXPANDING,
        EXPANDED,
        COLLAPSING,
        COLLAPSED;

        companion object {
            /**
             * Blocks only a repeat in the same direction. From COLLAPSING or IDLE an expand is
             * allowed, which reverses a running collapse.
             */
            fun canNotSwitchToExpandingState(currentState: ExpandableState): Boolean =
                EXPANDING == currentState || EXPANDED == currentState

            fun canNotSwitchToCollapsingState(currentState: ExpandableState): Boolean =
                COLLAPSING == currentState || COLLAPSED == currentState
        }

    }

    /**
     * Expand and collapse tasks with their target expansion, starting and ending state.
     * If a task is cancelled then it returns to [ExpandableState.IDLE] state.
     */
    enum class ExpandableAction(
        val targetExpansion: Float,
        val startState: ExpandableState,
        val endState: ExpandableState
    ) {
        EXPAND(1f, ExpandableState.EXPANDING, ExpandableState.EXPANDED),
        COLLAPSE(0f, ExpandableState.COLLAPSING, ExpandableState.COLLAPSED);

        /**
         * Both actions fall back to IDLE when cancelled.
         */
        val cancelState = ExpandableState.IDLE
    }

    /**
     * Creates a new [ExpandableLayout] for the purpose of
     * adding it programmatically to an existing view hierarchy.
     *
     * @param context application context
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    /**
     * Creates a new [ExpandableLayout] for the purpose of
     * adding it to an existing view hierarchy by the layout inflater.
     *
     * @param context application context
     * @param attrs   attributes for the view in the layout file
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    /**
     * Creates a new [ExpandableLayout] for the purpose of
     * adding it to an existing view hierarchy by the layout inflater.
     *
     * @param context      application context
     * @param attrs        attributes for the view in the layout file
     * @param defStyleAttr theme attributes
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Starts COLLAPSED with expansion 0, without animation. No listener can be attached yet, so
     * none is notified.
     */
    private fun initialize() {
        if (expandedInDefault) {
            expand(false)
        } else {
            collapse(false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val measuredHeight = measuredHeight
        // The visible part is round(measuredHeight * expansion). For example, 200 px at expansion
        // 0.25 gives height 150 and shows 50 px.
        val height = measuredHeight - Math.round(measuredHeight * expansion)

        // A positive minimumHeight is the floor. With a minimum of 60, the 50 px above becomes 60,
        // and a collapsed layout stays 60 tall.
        if (minimumHeight > 0 && measuredHeight - height <= minimumHeight) {
            setMeasuredDimension(width, minimumHeight)
        } else {
            setMeasuredDimension(width, measuredHeight - height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Called for every frame of an animation too, since each expansion change requests a new
        // layout.
        sizeChangeListener?.onExpandableSizeChanged()
    }

    /**
     * Toggle the expansion state of the ExpandableLayout by calling [expand] and
     * [collapse] with animation
     *
     * @param shouldExpand boolean flag specifying whether the ExpandableLayout should be expanded. If false, the
     * [collapse] is called
     */
    fun toggle(shouldExpand: Boolean) {
        if (shouldExpand) {
            expand()
        } else {
            collapse()
        }
    }

    /**
     * Expand this ExpandableLayout view from the current state. The expansion can be animated or not
     * (by default it's animated)
     *
     * @param animate boolean control for animation. If the animation of expanding is not required then
     * animate should be false.
     */
    fun expand(animate: Boolean = true) {
        setExpanded(ExpandableAction.EXPAND, animate)
    }

    /**
     * Collapse this ExpandableLayout view from the current state. The collapsing can be animated or not
     * (by default it's animated)
     *
     * @param animate boolean control for animation. If the animation of collapsing is not required then
     * animate should be false.
     */
    fun collapse(animate: Boolean = true) {
        setExpanded(ExpandableAction.COLLAPSE, animate)
    }

    private fun setExpanded(action: ExpandableAction, animate: Boolean) {
        // A second request in the same direction is ignored even if it asks for a different
        // animate value.
        if (ExpandableAction.EXPAND == action && ExpandableState.canNotSwitchToExpandingState(state)
            || ExpandableAction.COLLAPSE == action && ExpandableState.canNotSwitchToCollapsingState(state)
        ) {
            return
        }
        if (animate) {
            animateSize(action)
        } else {
            // Expansion is updated before the state. The listener therefore receives the final 0
            // or 1 twice: here and in changeExpandableStateByAction.
            if (animator.isStarted) animator.cancel()
            updateExpansion(action.targetExpansion)
            changeExpandableStateByAction(action)
        }
    }

    private fun updateExpansion(newExpansion: Float) {
        expansion = newExpansion
        expansionUpdateListener?.onExpansionUpdate(newExpansion)
        // Needed so onMeasure runs again with the new expansion.
        requestLayout()
    }

    private fun animateSize(action: ExpandableAction) {
        // The running animation is stopped before it is replaced. The new one starts from the
        // current expansion: reversing a collapse at 0.4 animates 0.4 to 1.
        animator.cancel()
        animator = ValueAnimator.ofFloat(expansion, action.targetExpansion)
        // The duration is not scaled by the remaining distance, so a partial reversal takes the
        // full time.
        animator.setDuration(if (action == ExpandableAction.EXPAND) animExpandDuration else animCollapseDuration)
        animator.interpolator = animInterpolator
        animator.addUpdateListener { valueAnimator ->
            updateExpansion(
                valueAnimator.animatedValue as Float
            )
        }
        animator.addListener(object : AnimationEndListener() {

            override fun onAnimationStart(animation: Animator) {
                // The state changes only when the animator actually starts, not when animateSize
                // is called.
                changeExpandableState(action.startState)
            }

            override fun onAnimationEnd(animation: Animator) {
                changeExpandableState(action.endState)
            }

            override fun onAnimationCancel(animation: Animator) {
                changeExpandableState(action.cancelState)
            }
        })
        animator.start()
    }

    private fun changeExpandableStateByAction(action: ExpandableAction) {
        when {
            action == ExpandableAction.COLLAPSE -> {
                changeExpandableState(ExpandableState.COLLAPSED)
                // The listener is told the final value here even though updateExpansion already
                // reported it.
                expansionUpdateListener?.onExpansionUpdate(0f)
            }
            action == ExpandableAction.EXPAND -> {
                changeExpandableState(ExpandableState.EXPANDED)
                expansionUpdateListener?.onExpansionUpdate(1f)
            }
        }
    }

    private fun changeExpandableState(state: ExpandableState) {
        this.state = state
    }

}
