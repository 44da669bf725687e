/*
 * Pairs a target file with an Observable that emits a Retrofit response for it.
 */
package com.norvino.smartsky.models.loading.download

import io.reactivex.Observable
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

data class FileDownloadTask(val target: File
                            , val request: Observable<Response<ResponseBody>>)
