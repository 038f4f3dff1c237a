/*
 * Wraps an existing Observable, such as a database query, with the same UI lifecycle hooks as
 * ApiCaller.Builder. Subscribing locks, hides the info view, moves focus and hides the keyboard,
 * and starts the refresh spinner. Completion unlocks through unlockOnSuccess, while an error or a
 * disposal unlocks through unlockOnFailure and stops the spinner. No request is built here: the
 * source observable is stored as given and only scheduled.
 */
package com.lanrifen.infrastructure.network;

import android.view.View;

import com.lanrifen.ui.edittext.IFabInfoView;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;
import com.lanrifen.util.RxUtils;
import com.lanrifen.util.SoftKeyboardUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DatabaseCaller {
    public static <RESULT> Builder<RESULT> fromObservable(Observable<RESULT> observable) {
        return new Builder<>(observable);
    }

    public static class Builder<RESULT> {
        private View focusableView;
        private Observable<RESULT> observable;
        private IFabInfoView infoView;
        private IFabSwipeRefreshLayout refreshLayout;
        /**
         * This non-null default means the hooks never need a null check; withLockable replaces it.
         */
        private LockableRequest lockable = LockableRequest.Companion.getDO_NOTHING();

        public Builder(Observable<RESULT> observable) {
            this.observable = observable;
        }

        public DatabaseCaller.Builder<RESULT> withLockable(LockableRequest lockable) {
            this.lockable = lockable;
            return this;
        }

        public Builder<RESULT> withRefreshLayout(IFabSwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        public DatabaseCaller.Builder<RESULT> withInfoView(IFabInfoView infoView) {
            this.infoView = infoView;
            return this;
        }

        public DatabaseCaller.Builder<RESULT> withLostFocusOnView(View focusableView) {
            this.focusableView = focusableView;
            return this;
        }

        private void onStart() {
            lockable.lock();
            if (infoView != null) {
                infoView.setVisibility(View.GONE);
            }
            // Focus moves to the given view before the keyboard is hidden from it, so the focused
            // input loses focus while the work runs.
            if (focusableView != null) {
                focusableView.requestFocus();
                SoftKeyboardUtil.INSTANCE.hideKeyboard(focusableView);
            }
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
        }

        private void onFinishSuccess() {
            lockable.unlockOnSuccess();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        private void onFinishFailure() {
            lockable.unlockOnFailure();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        /**
         * onStart runs when the caller subscribes. A stream that never terminates keeps the lock
         * held and the spinner running until the subscription is disposed.
         */
        public Observable<RESULT> toObservable() {
            // Subscription work is forced onto the io scheduler before the project's scheduler
            // transformer is applied. The hooks come after it and run for every subscription,
            // since the stored observable can be subscribed more than once.
            return observable
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.<RESULT>runObservableOnIoScheduler())
                    .doOnSubscribe((t) -> onStart())
                    .doOnError((err) -> onFinishFailure())
                    .doOnComplete(this::onFinishSuccess)
                    .doOnDispose(this::onFinishFailure);
        }
    }
}
