// Stand-in for RxHttp's generated RxHttp class (library not served): builds the request from the added params and runs it with the OkHttp client given to init, on an Rx Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.obleno.zxzz.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;

/**
 * postJson sends the params as a JSON object, postForm as a form (multipart once a file or a part
 * is added), get as query parameters. Paths are relative to HttpClient.getBaseUrl(). A non-2xx
 * answer is an error on the Observable.
 */
public class RxHttp {
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;
    private static boolean debug;

    private final String kind;
    private final String path;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    private RxHttp(String kind, String path) {
        this.kind = kind;
        this.path = path;
    }

    public static void init(OkHttpClient okHttpClient, boolean debugMode) {
        client = okHttpClient;
        debug = debugMode;
    }

    public static RxHttp postJson(String path) {
        return new RxHttp("json", path);
    }

    public static RxHttp postForm(String path) {
        return new RxHttp("form", path);
    }

    public static RxHttp get(String path) {
        return new RxHttp("get", path);
    }

    /** A null value is left out, as JSON leaves it out. */
    public RxHttp add(String key, Object value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    /** A ready-made part; the form is then sent as multipart. */
    public RxHttp addPart(MultipartBody.Part part) {
        parts.add(part);
        return this;
    }

    public RxHttp addFile(String key, List<? extends File> list) {
        for (File file : list) addFile(key, file);
        return this;
    }

    /** The answer's body parsed with Gson, on Schedulers.io(). */
    public <T> Observable<T> asObject(Class<T> type) {
        return call(false).map(body -> GSON.fromJson((String) body, type));
    }

    /** The answer's body; it and the upload progress are delivered on the given scheduler. */
    public Observable<String> asUpload(Consumer<Progress> progressConsumer, Scheduler scheduler) {
        return call(true).observeOn(scheduler)
                .doOnNext(item -> {
                    if (item instanceof Progress) progressConsumer.accept((Progress) item);
                })
                .ofType(String.class);
    }

    /** Emits Progress items while the body is sent (when asked), then the answer's body. */
    private Observable<Object> call(boolean withProgress) {
        return Observable.create(emitter -> {
            Request.Builder request = new Request.Builder().url(url()).headers(headers.build());
            if (kind.equals("get")) {
                request.get();
            } else if (withProgress) {
                RequestBody body = body();
                long total = body.contentLength();
                request.post(new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public long contentLength() {
                        return total;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                            private long sent;
                            private int percent = -1;

                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {
                                super.write(source, byteCount);
                                sent += byteCount;
                                Progress progress = new Progress(sent, total);
                                if (progress.getProgress() != percent) {
                                    percent = progress.getProgress();
                                    emitter.onNext(progress);
                                }
                            }
                        });
                        body.writeTo(counting);
                        counting.flush();
                    }
                });
            } else {
                request.post(body());
            }
            Call call = client.newCall(request.build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                String text = response.body().string();
                if (debug) Log.d("RxHttp", call.request().url() + " " + response.code() + " " + text);
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                emitter.onNext(text);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Base URL and path joined with exactly one slash; a GET carries the params as the query. */
    private HttpUrl url() {
        String base = HttpClient.getBaseUrl().replaceAll("/+$", "");
        // A path that is already a full URL still goes after the base URL in this stub, whereas
        // RxHttp uses such a path as it stands.
        HttpUrl.Builder url = HttpUrl.get(base + "/" + path.replaceAll("^/+", "")).newBuilder();
        if (kind.equals("get")) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return url.build();
    }

    private RequestBody body() {
        if (kind.equals("json")) {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(params));
        }
        if (files.isEmpty() && parts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (MultipartBody.Part part : parts) {
            form.addPart(part);
        }
        for (Map.Entry<String, File> file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            form.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                    MediaType.get(type != null ? type : "application/octet-stream"), file.getValue()));
        }
        return form.build();
    }
}
