/*
 * Turns a Retrofit call into an RxJava Observable and ties UI side effects to its lifecycle. A
 * caller passes a ServiceChooser to request, can attach a lock, a refresh layout, an info view and
 * a focus view, and then calls toObservable, which builds the Call from the injected ApiService
 * and wraps it. Subscribing runs onStart. An error or a disposal runs onFinishFailure, and
 * completion runs onFinishSuccess, so the lock and the refresh spinner are released on each way
 * out.
 */
package com.lanrifen.infrastructure.network;

import android.view.View;

import com.lanrifen.IFABApp;
import com.lanrifen.api.ApiService;
import com.lanrifen.ui.edittext.IFabInfoView;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;
import com.lanrifen.util.RxUtils;
import com.lanrifen.util.SoftKeyboardUtil;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;

public class ApiCaller {
    public static <RESULT> Builder<RESULT> request(ServiceChooser<RESULT> serviceChooser) {
        return new Builder<RESULT>(serviceChooser);
    }

    /**
     * Executes the call synchronously on the subscribing thread. A 2xx response is emitted once
     * and then completed; any other status becomes an IFabApiErrorException that carries the
     * response.
     */
    private <RESULT> Observable<RESULT> convertToObservable(Call<RESULT> requestCall) {
        return Observable.create(emitter -> {
            try {
                Response response = requestCall.execute();
                // The subscription may have been disposed while execute blocked, so the result is
                // dropped rather than emitted to a disposed emitter.
                if (emitter.isDisposed()) {
                    return;
                }
                if (response.isSuccessful()) {
                    emitter.onNext((RESULT) response.body());
                    emitter.onComplete();
                } else {
                    emitter.onError(new IFabApiErrorException(response));
                }
            } catch (Throwable throwable) {
                // Without this check, RxJava would route the error of a disposed emitter to the
                // global RxJavaPlugins error handler instead of dropping it.
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(throwable);
            }
        });
    }

    public static class Builder<RESULT> {
        private View focusableView;
        private ServiceChooser<RESULT> serviceChooser;
        private IFabInfoView infoView;
        private IFabSwipeRefreshLayout refreshLayout;
        /**
         * The default keeps lockable non-null, so the lifecycle hooks can call it without null
         * checks.
         */
        private LockableRequest lockable = LockableRequest.Companion.getDO_NOTHING();

        public Builder(ServiceChooser<RESULT> serviceChooser) {
            this.serviceChooser = serviceChooser;
        }

        public Builder<RESULT> withLockable(LockableRequest lockable) {
            this.lockable = lockable;
            return this;
        }

        public Builder<RESULT> withRefreshLayout(IFabSwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        public Builder<RESULT> withInfoView(IFabInfoView infoView) {
            this.infoView = infoView;
            return this;
        }

        public Builder<RESULT> withLostFocusOnView(View focusableView) {
            this.focusableView = focusableView;
            return this;
        }

        private void onStart() {
            lockable.lock();
            if (infoView != null) {
                infoView.setVisibility(View.GONE);
            }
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

        /**
         * The lock is released through onError, onComplete or disposal.
         */
        private void onFinishFailure() {
            lockable.unlockOnFailure();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        public Observable<RESULT> toObservable() {
            ApiService apiService = IFABApp.daggerComponent.getApiService();
            // The Call is created once here, not once per subscription. A Retrofit Call can
            // execute only once, so the returned Observable should be subscribed once.
            Call<RESULT> call = serviceChooser.provideRequest(apiService);
            return (new ApiCaller()).convertToObservable(call).compose(RxUtils.<RESULT>runObservableOnIoScheduler())
                    .doOnSubscribe((t) -> onStart())
                    .doOnError((err) -> onFinishFailure())
                    .doOnComplete(this::onFinishSuccess)
                    .doOnDispose(this::onFinishFailure);
        }
    }
}
