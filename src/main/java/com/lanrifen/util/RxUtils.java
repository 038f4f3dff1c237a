/*
 * Shared transformers for Observable and Single chains, applied with compose, that subscribe
 * upstream on the io scheduler and deliver results on the Android main thread.
 */
package com.lanrifen.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

	private static ObservableTransformer observableTransformer = observable -> observable.subscribeOn( Schedulers.io() )
																						 .observeOn( AndroidSchedulers.mainThread() );

	private static SingleTransformer singleTransformer = single -> single.subscribeOn( Schedulers.io() )
																		 .observeOn( AndroidSchedulers.mainThread() );

	/**
	 * One raw instance serves every T; the unchecked cast holds because the transformer never
	 * changes element types.
	 */
	@SuppressWarnings( "unchecked" )
	public static <T> ObservableTransformer<T, T> runObservableOnIoScheduler()
	{
		return observableTransformer;
	}

	@SuppressWarnings( "unchecked" )
	public static <T> SingleTransformer<T, T> runSingleOnIoScheduler()
	{
		return singleTransformer;
	}
}
