package com.videogo.add.dowloader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

/** Downloads of device guides, relative to the download host. */
public interface DownloadService {
    @Streaming
    @GET("chime_setup/HSDB2_QSG_00-min.pdf")
    Call<ResponseBody> downloadPdf();
}
