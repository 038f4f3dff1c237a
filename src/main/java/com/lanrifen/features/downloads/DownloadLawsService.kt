/*
 * Downloads one language's law content from the API, fetches the section images it needs, then
 * writes everything to the local database. downloadByLanguage requests the data, and a successful
 * response becomes a DownloadLaws batch whose image requests are queued on a Fetch instance. Each
 * completed image, and each image failure that is tolerated, adds its id to finishedDownloads.
 * When that set matches the request count, persistIfCan writes the batch on an io thread.
 * Progress, failure and completion go to the two listeners, and downloadingLaws holds the batch in
 * flight between these steps.
 */
package com.lanrifen.features.downloads

import android.content.Context
import android.os.Environment
import com.lanrifen.IFABApp
import com.lanrifen.features.downloads.domain.DownloadLaws
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.LawSectionImage
import com.lanrifen.model.dto.MobileLawDto
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChangelogDao
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawSectionDao
import com.lanrifen.model.repository.LawSectionImageDao
import com.lanrifen.model.repository.LawVersionDao
import com.lanrifen.model.repository.LawVolumeDao
import com.lanrifen.model.repository.StaticPageDao
import com.lanrifen.util.permission.Permission
import com.lanrifen.util.permission.PermissionsUtil
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.orhanobut.logger.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class DownloadLawsService(
    context: Context,
    val downloadFinishedListener: DownloadFinishedListener
) {

    private val lawVersionDao: LawVersionDao = IFABApp.daggerComponent.database.lawVersionDao()
    private val lawVolumeDao: LawVolumeDao = IFABApp.daggerComponent.database.lawVolumeDao()
    private val lawChapterDao: LawChapterDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoryDao: LawCategoryDao = IFABApp.daggerComponent.database.lawCategoryDao()
    private val lawSectionDao: LawSectionDao = IFABApp.daggerComponent.database.lawSectionDao()
    private val lawSectionImageDao: LawSectionImageDao = IFABApp.daggerComponent.database.lawSectionImageDao()
    private val staticPageDao: StaticPageDao = IFABApp.daggerComponent.database.staticPageDao()
    private val lawChangelogDao: LawChangelogDao = IFABApp.daggerComponent.database.lawChangelogChapter()
    private val languageDao: LanguageDao = IFABApp.daggerComponent.database.lawLanguageDao()
    private val permissionsUtil: PermissionsUtil = IFABApp.daggerComponent.permissionsUtil

    /**
     * Image files are checked for and saved under the app's external Pictures directory, and this
     * one value feeds both the existence check and the download requests.
     */
    private val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    /**
     * Every batch uses this configuration: Fetch retries each download automatically up to twice,
     * runs at most ten at once and allows any network type.
     */
    private val fetchConfiguration = FetchConfiguration.Builder(context.applicationContext)
        .setAutoRetryMaxAttempts(2)
        .setNamespace("DownloadLawsService")
        .setDownloadConcurrentLimit(10)
        .enableLogging(false)
        .setHttpDownloader(OkHttpDownloader(Downloader.FileDownloaderType.PARALLEL))
        .setGlobalNetworkType(NetworkType.ALL)
        .build()


    /**
     * Batch currently being downloaded or persisted, read by updateProgressBar; it is null before
     * the API responds and after a successful save.
     */
    var downloadingLaws: DownloadLaws? = null

    /**
     * Replaced on each downloadByLanguage call and set to null after a fatal image error, so later
     * callbacks for that batch report nothing.
     */
    var downloadLawListener: DownloadLawListener? = null

    fun downloadByLanguage(language: LawLanguage, downloadListener: DownloadLawListener) {
        // Clearing the previous batch keeps updateProgressBar silent until the new response
        // arrives.
        downloadingLaws = null
        downloadLawListener = downloadListener
        downloadListener.onUpdateDownloadingProgress(language, 0)
        // Only a successful response goes on to persistence; every error branch hides the progress
        // view and reports without touching the database.
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<MobileLawDto>()
            .onOK { mobileLawDto ->
                persistLawsOnDb(mobileLawDto!!, language)
            }
            .onNetworkConnectionError {
                downloadFinishedListener.onDismissProgressView(language)
                downloadLawListener?.onNetworkConnectionError(language)
            }
            .onNotFoundError {
                downloadFinishedListener.onDismissProgressView(language)
                downloadLawListener?.onErrorDownloading(language)
            }
            .onClientError {
                downloadFinishedListener.onDismissProgressView(language)
                downloadLawListener?.onErrorDownloading(language)
            }
            .onServerError {
                downloadFinishedListener.onDismissProgressView(language)
                downloadLawListener?.onErrorDownloading(language)
            }
            .build()
        ApiCaller.request {
            it.fetchAllLawByLanguage(language.lawVersionId, language.code)
        }.toObservable()
            .subscribeWith(subscriber)
    }

    private fun persistLawsOnDb(mobileLawDto: MobileLawDto, language: LawLanguage) {
        val downloadLaws = mobileLawDto.toDownloadLaws(language)
        downloadLaws.downloadCall = mobileLawDto.toDownloadCall()
        // Starts empty and collects Fetch download ids; persistIfCan compares its size with
        // imageRequests to decide when to save.
        downloadLaws.finishedDownloads = mutableSetOf()

        //Filter images
        val sectionImages = downloadLaws.sectionsToPersist
            .flatMap { it.images }
            .associate { it.id to it }

        val downloadImages = if (permissionsUtil.hasPermissionGranted(Permission.WRITE_FILE)) {
            sectionImages.values
                //Dl only not existing files
                .filter { sectionImage ->
                    sectionImage.isNotExistFile(externalDir)
                }
                //Avoid duplicate image with same url
                .distinctBy { sectionImage ->
                    sectionImage.url
                }
                .mapNotNull { sectionImage ->
                    sectionImage.toDownloadRequest(externalDir)
                }.toMutableList()
        } else {
            mutableListOf()
        }
        downloadLaws.imageRequests = downloadImages
        // Passes every collected image, not only the downloaded ones, so all image rows are saved.
        persistLawsOnDb(downloadLaws, sectionImages.values)
    }

    //Download images in background
    private fun persistLawsOnDb(downloadLaws: DownloadLaws, sectionImages: Collection<LawSectionImage>) {
        downloadingLaws = downloadLaws

        // The listener is attached before enqueueing so that no callback is missed, and every path
        // that ends the batch closes this instance.
        val fetch: Fetch = Fetch.getInstance(fetchConfiguration)
        fetch.addListener(object : AbstractFetchListener() {
            override fun onCompleted(download: Download) {
                super.onCompleted(download)
                // Ids go into a set, so a repeated callback for the same download is counted once.
                downloadLaws.finishedDownloads.add(download.id)
                persistIfCan(downloadLaws, sectionImages, fetch)
            }

            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                super.onError(download, error, throwable)
                fun deleteFile() {
                    download.fileUri.path?.let { filePath -> File(filePath).delete() }
                }
                // A failed download may leave a partial file behind; removing it lets the
                // existence filter request that image again on a later download.
                deleteFile()
                when (error) {
                    // Out-of-space, network and connection failures abort the whole batch:
                    // remaining downloads are cancelled, the instance is closed, nothing is
                    // persisted and the caller's listener is cleared.
                    Error.NO_STORAGE_SPACE,
                    Error.FILE_ALLOCATION_FAILED -> {
                        fetch.cancelAll()
                        fetch.removeListener(this)
                        fetch.close()
                        downloadFinishedListener.onDismissProgressView(downloadLaws.language)
                        downloadLawListener?.onNotEnoughStorageSpace(downloadLaws.language)
                        downloadLawListener = null
                    }
                    Error.NO_NETWORK_CONNECTION -> {
                        fetch.cancelAll()
                        fetch.removeListener(this)
                        fetch.close()
                        downloadFinishedListener.onDismissProgressView(downloadLaws.language)
                        downloadLawListener?.onNetworkConnectionError(downloadLaws.language)
                        downloadLawListener = null
                    }
                    Error.CONNECTION_TIMED_OUT,
                    Error.UNKNOWN_HOST,
                    Error.REQUEST_NOT_SUCCESSFUL -> {
                        fetch.cancelAll()
                        fetch.removeListener(this)
                        fetch.close()
                        downloadFinishedListener.onDismissProgressView(downloadLaws.language)
                        downloadLawListener?.onErrorDownloading(downloadLaws.language)
                        downloadLawListener = null
                    }
                    else -> {
                        // Any other error is logged and reported, then counted as finished, so one
                        // bad image does not stop the batch; that image is simply left without a
                        // file.
                        Logger.e(throwable, "error: ${error.value} can not download image ${download.url}")
                        throwable?.let {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }

                        downloadLaws.finishedDownloads.add(download.id)
                        persistIfCan(downloadLaws, sectionImages, fetch)
                    }
                }
            }
        })
        // With nothing to download, persistIfCan runs at once, and 0 == 0 triggers the save.
        if (downloadLaws.imageRequests.isNotEmpty()) {
            fetch.enqueue(downloadLaws.imageRequests)
        } else {
            persistIfCan(downloadLaws, sectionImages, fetch)
        }
    }

    /**
     * Synchronized so that progress checks coming from Fetch callbacks run one at a time. Each
     * call refreshes progress, and the save starts only when every requested image has completed
     * or been skipped.
     */
    @Synchronized
    private fun persistIfCan(downloadLaws: DownloadLaws, sectionImages: Collection<LawSectionImage> = emptyList(), fetch: Fetch? = null) {
        updateProgressBar(downloadLaws.language)
        if (downloadLaws.finishedDownloads.size == downloadLaws.imageRequests.size) {
            // DAO writes run on an io thread, and the success or error callback then runs on the
            // main thread.
            Observable.fromCallable {
                persistObjects(downloadLaws, sectionImages)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                downloadCompleted(downloadLaws.language, fetch)
            }, {
                // After a failed save the fetch is closed, but downloadingLaws stays set.
                fetch?.close()
                downloadFinishedListener.onDismissProgressView(downloadLaws.language)
                downloadLawListener?.onErrorDownloading(downloadLaws.language)
            })
        }
    }

    /**
     * Any DAO exception here propagates to the error handler in persistIfCan; changelog summaries
     * are flattened out of each changelog and saved separately.
     */
    private fun persistObjects(downloadLaws: DownloadLaws, sectionImages: Collection<LawSectionImage>) {
        lawSectionImageDao.persistLawSectionImages(sectionImages.toList())
        lawVersionDao.persistLawVersions(downloadLaws.versionsToPersist)
        lawVolumeDao.persistAll(downloadLaws.volumesToPersist)
        staticPageDao.persistStaticPages(downloadLaws.staticPagesToPersist)
        lawChapterDao.persistLawChapters(downloadLaws.chaptersToPersist)
        lawCategoryDao.persistLawSectionCategories(downloadLaws.sectionCategoriesToPersist)
        lawSectionDao.persistLawSections(downloadLaws.sectionsToPersist)

        lawChangelogDao.persistLawChangelog(downloadLaws.changelogToPersist)
        lawChangelogDao.persistLawChangelogSummary(downloadLaws.changelogToPersist.flatMap { it.changeSummaries })
    }

    private fun updateProgressBar(language: LawLanguage) {
        // Reads the field rather than a parameter, so nothing is reported while no batch is
        // active.
        val downloadingLaws = downloadingLaws ?: return
        val done = downloadingLaws.finishedDownloads.size
        // The extra 1 reserves a share for the database write, so finished images alone stop short
        // of 100. With 3 requests all done, 3 * 100 / 4 = 75; with none, 0 / 1 = 0.
        val count = downloadingLaws.imageRequests.size + 1
        if (done == count) {
            downloadLawListener?.onUpdateDownloadingProgress(language, 100)
        } else {
            downloadLawListener?.onUpdateDownloadingProgress(language, done * 100 / count)
        }
    }

    private fun downloadCompleted(language: LawLanguage, fetch: Fetch?) {
        downloadFinishedListener.onDismissProgressView(language)
        // Copies modificationDate into downloadDate before the language is saved, so the stored
        // language records which content version was downloaded.
        language.downloadDate = language.modificationDate
        languageDao.forcePersistLanguage(language)
        downloadFinishedListener.onDownloadedFinished(language)
        downloadingLaws = null
        // Removes every listener on this instance before closing, not only the one added in
        // persistLawsOnDb.
        fetch?.listenerSet
            ?.forEach {
                fetch.removeListener(it)
            }
        fetch?.close()
    }

}
