// Stand-in for the CDNBye P2P SDK's HTTP segment loader (com.cdnbye.core.segment.a), which no registry here
// serves: it fetches a segment's URL with the given headers through OkHttp and hands the bytes and content type,
// or the failure, to the callback; c() cancels every fetch still in flight.
package com.cdnbye.core.segment;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a {

    private static final OkHttpClient client = new OkHttpClient();

    public static void a(Segment segment, Map<String, String> headers, final b callback) {
        Request.Builder request = new Request.Builder().url(segment.getUrlString());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.a("HTTP " + response.code());
                        return;
                    }
                    callback.a(body.bytes(), response.header("Content-Type"));
                }
            }
        });
    }

    public static void c() {
        client.dispatcher().cancelAll();
    }
}
