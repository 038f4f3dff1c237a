/*
 * Implements both Observer and SingleObserver by forwarding each callback to a replaceable action;
 * the default actions only log. It keeps its own disposed flag and the upstream Disposable from
 * onSubscribe. Once dispose is called, later callbacks are dropped and the upstream is disposed
 * too. The package-private setters swap the actions, and IFabResultSubscriberBuilder sets only the
 * error action.
 */
package com.lanrifen.infrastructure.network;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public class IFabSubscriber<RESPONSE> implements Observer<RESPONSE>, SingleObserver<RESPONSE>, Disposable {

    private OnNextAction<RESPONSE> onNextAction = OnNextAction.NULL;
    private OnCompletedAction onCompletedAction = OnCompletedAction.NULL;
    private OnErrorAction onErrorAction = OnErrorAction.NULL;
    /**
     * No setter exists for this field, so it always keeps its logging default.
     */
    private OnSubscribeAction onSubscribeAction = OnSubscribeAction.NULL;
    private boolean disposed;
    private Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing before subscription is allowed: the upstream that arrives afterwards is
        // disposed at once, and the subscribe action is skipped.
        if (isDisposed()) {
            d.dispose();
            return;
        }
        upstream = d;
        onSubscribeAction.onSubscribeCalled(d);
    }

    @Override
    public void onSuccess(RESPONSE res) {
        if (isDisposed()) {
            return;
        }
        // A Single's value goes to the same action as an Observable item, and no completion
        // callback follows it.
        onNextAction.onNextCalled(res);
    }

    @Override
    public void onNext(RESPONSE response) {
        if (isDisposed()) {
            return;
        }
        onNextAction.onNextCalled(response);
    }

    @Override
    public void onError(Throwable originThrowable) {
        if (isDisposed()) {
            return;
        }
        // Fatal errors such as VirtualMachineError are rethrown here instead of reaching the error
        // action.
        Exceptions.throwIfFatal(originThrowable);
        onErrorAction.onErrorCalled(originThrowable);
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        onCompletedAction.onCompleteCalled();
    }

    @Override
    public void dispose() {
        disposed = true;
        // upstream is null until onSubscribe runs, so dispose before subscription only sets the
        // flag.
        Disposable current = upstream;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    void setOnNextAction(OnNextAction<RESPONSE> onNextAction) {
        this.onNextAction = onNextAction;
    }

    void setOnCompletedAction(OnCompletedAction onCompletedAction) {
        this.onCompletedAction = onCompletedAction;
    }

    void setOnErrorAction(OnErrorAction onErrorAction) {
        this.onErrorAction = onErrorAction;
    }

    public interface OnNextAction<RESPONSE> {
        OnNextAction NULL = (Object value) -> {
            Logger.v("onNextCalled with arg = '%s'", value);
        };

        void onNextCalled(RESPONSE response);
    }

    public interface OnCompletedAction {
        OnCompletedAction NULL = () -> {
            Logger.v("onCompletedCalled");
        };

        void onCompleteCalled();
    }

    public interface OnErrorAction {
        OnErrorAction NULL = (Throwable error) -> {
            Logger.e(error, "onErrorCalled");
        };

        void onErrorCalled(Throwable throwable);
    }

    public interface OnSubscribeAction {
        OnSubscribeAction NULL = (Disposable disposable) -> Logger.v("onSubscribeCalled with disposable: %s", disposable);

        void onSubscribeCalled(Disposable disposable);
    }
}
