/*
 * Builds Retrofit clients for the cloud that share one OkHttp client and turn each typed
 * Observable answer into either its checked body or a VideoGoNetSDKException. The interceptor adds
 * the session to each request, and createV3 fixes the server address when it builds the client.
 * ResultCallAdapterFactory wraps RxJava2's adapter, so transport failures, HTTP errors and
 * non-zero result codes all arrive as that exception.
 */
package com.videogo.pre.http.core;

import com.google.gson.reflect.TypeToken;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LocalInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the cloud. The base address is the server setting of LocalInfo,
 * and each request carries the session in the "sessionId" header.
 */
public class RetrofitFactory {

    public static final String HEADER_SESSION = "sessionId";

    /**
     * The session id is read when each request is sent, so a changed session id takes effect
     * without rebuilding the client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header(HEADER_SESSION, LocalInfo.getInstance().getSessionId()).build()))
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static Retrofit createV3() {
        return new Retrofit.Builder()
                .baseUrl(LocalInfo.getInstance().getServerUrl() + "/")
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .build();
    }

    /**
     * RxJava2's adapter, with each answer checked: an HTTP error or a result code other than 0
     * becomes a VideoGoNetSDKException with that code, a failed connection one with the network error.
     */
    static class ResultCallAdapterFactory extends CallAdapter.Factory {

        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Non-Observable return types and a raw Observable go to the plain RxJava2 adapter
            // unchanged.
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return rx.get(returnType, annotations, retrofit);
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Asking RxJava2 for Observable<Response<T>> makes it emit each HTTP response, error
            // statuses included, so check sees both the status and the body; responseType stays T
            // for the converter.
            Type responseType = TypeToken.getParameterized(Observable.class,
                    TypeToken.getParameterized(Response.class, bodyType).getType()).getType();
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Response<Object>>> delegate =
                    (CallAdapter<Object, Observable<Response<Object>>>) rx.get(responseType, annotations, retrofit);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    // onErrorResumeNext comes before flatMap, so only failures of the call itself
                    // become NETWORK_ERROR, and errors raised by check pass through unchanged.
                    return delegate.adapt(call)
                            .onErrorResumeNext((Throwable e) -> Observable.error(new VideoGoNetSDKException(
                                    String.valueOf(e.getMessage()), VideoGoNetSDK.NETWORK_ERROR)))
                            .flatMap(ResultCallAdapterFactory::check);
                }
            };
        }

        private static Observable<Object> check(Response<Object> response) {
            Object body = response.body();
            // An HTTP error or an empty body fails with the HTTP status as the code; for example,
            // a 500 gives code 500.
            if (!response.isSuccessful() || body == null) {
                return Observable.error(new VideoGoNetSDKException(response.message(), response.code()));
            }
            if (body instanceof BaseRespV3) {
                BaseRespV3 resp = (BaseRespV3) body;
                // httpCode is set before the result check, so a body that passes carries its
                // status, for example 200.
                resp.httpCode = response.code();
                if (resp.resultCode != 0) {
                    // For example, HTTP 200 with resultCode 1012 fails with code 1012 and
                    // resultDes as the message.
                    return Observable.error(new VideoGoNetSDKException(resp.resultDes, resp.resultCode));
                }
            }
            return Observable.just(body);
        }
    }
}
