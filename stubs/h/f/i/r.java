/*
 * Stand-in for an outside HTTP helper (h.f.i.r), which no registry serves: a form POST sent with
 * OkHttp, its JSON answer read with Gson.
 */
package h.f.i;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import e.a.a.g.a;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class r<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Class<T> answerClass;

    private r(String url) {
        this.url = url;
    }

    /** Starts a form POST to url. */
    public static r<Object> k(String url) {
        return new r<>(url);
    }

    /** Adds a field. */
    public r<T> e(String name, Object value) {
        form.add(name, String.valueOf(value));
        return this;
    }

    /** Names the class of the JSON answer. */
    @SuppressWarnings("unchecked")
    public <A> r<A> b(Class<A> answerClass) {
        r<A> typed = (r<A>) this;
        typed.answerClass = answerClass;
        return typed;
    }

    /** Sends it; the observer gets d(answer) then onComplete(), or onError(t). */
    public void a(a<T> observer) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    observer.d(new Gson().fromJson(answer.body().string(), answerClass));
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                observer.onError(e);
            }
        });
    }
}
