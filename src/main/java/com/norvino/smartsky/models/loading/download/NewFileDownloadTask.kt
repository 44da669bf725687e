/*
 * The same pairing as FileDownloadTask, but the request is a Single that emits one response.
 */
package com.norvino.smartsky.models.loading.download

import io.reactivex.Single
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

data class NewFileDownloadTask(val target: File
                            , val request: Single<Response<ResponseBody>>)
