/*
 * Shows one law version's changelog from the local database as a flat list: each chapter header is
 * followed by its summaries. A sidebar index jumps to chapters, and a presentation button depends
 * on network status. Applying the state sets up the views, sets up the presentation button from
 * the cached version, and fills the list. It then fetches all versions from the API. When that
 * fetch succeeds or hits a connection error, onLawsFetched refreshes the current version, sets up
 * the presentation button again, and only then registers a network callback. Network events toggle
 * the offline button on the UI thread, and the callback is unregistered when the fragment is
 * destroyed.
 */
package com.lanrifen.features.law.changelog.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gjiazhe.wavesidebar.WaveSideBar
import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.law.changelog.LawChangesFragment
import com.lanrifen.features.law.changelog.ui.LawChangelogAdapter
import com.lanrifen.features.law.changelog.ui.LawChangelogClickedListener
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.webview.WebViewActivity
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawChangelogSummary
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.StickHeaderItemDecoration
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class LoadLocalLawChangelogState(private val lawVersionId: Long, private val langCode: String) :
    AbstractLawChangelogsFragmentState(), LawChangelogClickedListener,
    WaveSideBar.OnSelectIndexItemListener {

    private val changelogDao = IFABApp.daggerComponent.database.lawChangelogChapter()
    /**
     * Starts as the app-state copy and may be replaced by the server copy in onLawsFetched;
     * setupPresentationView always reads whichever is current.
     */
    private var currentVersion = IFABApp.daggerComponent.appStateUtil.provideCurrentVersion()
    private val versionsDao = IFABApp.daggerComponent.database.lawVersionDao()

    /**
     * The adapter gets this state as its click listener, so taps on rows arrive in
     * onChangelogClicked.
     */
    private val lawChangelogAdapter = LawChangelogAdapter(this)


    /**
     * ConnectivityManager delivers these events off the main thread, so both handlers post their
     * view changes through runOnUiThread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onNetworkAvailable()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            onNetworkUnavailable()
        }
    }

    /**
     * Losing one network does not mean the device is offline, for example Wi-Fi dropping while
     * cellular stays up. isOnline is checked again before the offline state is shown.
     */
    private fun onNetworkUnavailable() {
        stateContext.requireActivity().runOnUiThread {
            if (isOnline().not()) {
                showNetworkUnavailable()
            }
        }
    }

    private fun onNetworkAvailable() {
        stateContext.requireActivity().runOnUiThread {
            showNetworkAvailable()
        }
    }

    /**
     * Does nothing unless there is a presentation URL. Tapping the offline button only hides it;
     * the presentation button stays disabled until showNetworkAvailable runs.
     */
    private fun showNetworkUnavailable() {
        // Show the offline button and disable the presentation button
        if (currentVersion.presentationUrl.isNullOrEmpty().not()) {
            stateContext.maybeContentBinding?.run {
                lawChangelogNetworkOfflineButton.visibility = View.VISIBLE
                lawChangelogViewPresentationButton.isEnabled = false
                lawChangelogNetworkOfflineButton.setOnClickListener {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Uses the nullable binding, so an event that arrives once the view is gone changes nothing.
     */
    private fun showNetworkAvailable() {
        stateContext.maybeContentBinding?.lawChangelogNetworkOfflineButton?.visibility = View.GONE
        stateContext.maybeContentBinding?.lawChangelogViewPresentationButton?.isEnabled = true
    }

    /**
     * Only the OK and connection-error branches are wired here, and both go to onLawsFetched. A
     * connection error passes null, so the cached version is kept. Binding to DESTROY_VIEW
     * disposes the request together with the fragment's view.
     */
    private fun fetchAllLawVersions() {
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileLawVersionDTO>>()
            .onOK { mobileVersions ->
                val versions = mobileVersions!!.map { it.toEntity() }
                onLawsFetched(versions)
            }
            .onNetworkConnectionError {
                onLawsFetched(null)
            }
            .build()
        ApiCaller.request { it.fetchAllLawVersions() }
            .withRefreshLayout(stateContext.contentBinding.lawChangelogRefreshLayout)
            .toObservable()
            .bindUntilEvent(stateContext, FragmentEvent.DESTROY_VIEW)
            .subscribeWith(subscriber)
    }

    /**
     * If the list is null or has no entry with the current id, currentVersion stays unchanged. On
     * a match, the fresher presentation URL is also written to the database so later offline loads
     * can show it.
     */
    private fun onLawsFetched(laws: List<LawVersion>?) {
        laws?.firstOrNull { it.id == currentVersion.id }?.let {
            currentVersion = it
            versionsDao.updatePresentationUrl(it.id, it.presentationUrl)
        }
        setupPresentationView()
        setupNetworkCallback()
    }

    /**
     * The URL is captured when this runs, so the click listener keeps opening that URL even if
     * currentVersion changes later. A null or empty URL hides both buttons.
     */
    private fun setupPresentationView() {
        val presentationUrl = currentVersion.presentationUrl
        val isNetworkAvailable = isOnline()
        if (presentationUrl.isNullOrEmpty()) {
            stateContext.contentBinding.lawChangelogViewPresentationButton.visibility = View.GONE
            stateContext.contentBinding.lawChangelogNetworkOfflineButton.visibility = View.GONE
        } else {
            stateContext.contentBinding.lawChangelogViewPresentationButton.visibility = View.VISIBLE
            stateContext.contentBinding.lawChangelogViewPresentationButton.setOnClickListener {
                val intent = WebViewActivity.intent(stateContext.requireContext(), presentationUrl)
                stateContext.requireContext().startActivity(intent)
            }
            if (isNetworkAvailable.not()) {
                showNetworkUnavailable()
            } else {
                showNetworkAvailable()
            }
        }
    }

    /**
     * Matches networks that have internet capability on either Wi-Fi or cellular transport.
     */
    private fun setupNetworkCallback() {
        val networkRequest =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
        val connectivityManager = ContextCompat.getSystemService(
            stateContext.requireContext(),
            ConnectivityManager::class.java
        ) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Unregistering throws if the callback was never registered, for instance when the view is
     * destroyed before the version fetch returns; that exception is swallowed.
     */
    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        val connectivityManager = ContextCompat.getSystemService(
            stateContext.requireContext(),
            ConnectivityManager::class.java
        ) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {}
    }

    /**
     * Order matters: setupViews attaches the adapter and refresh listener that populateLawChapters
     * and the fetch use. The presentation button is shown from cached data before the network
     * result arrives.
     */
    override fun onAppliedState(stateContext: LawChangesFragment) {
        super.onAppliedState(stateContext)
        setupViews()
        setupPresentationView()
        populateLawChapters()
        fetchAllLawVersions()
    }

    private fun setupViews() {
        with(stateContext.contentBinding) {
            lawChangelogRecyclerView.adapter = lawChangelogAdapter
            lawChangelogRecyclerView.addItemDecoration(
                StickHeaderItemDecoration(
                    lawChangelogAdapter
                )
            )
            // Pull-to-refresh reloads only the local database, not the API. populateLawChapters
            // stops the spinner.
            lawChangelogRefreshLayout.setOnRefreshListener {
                populateLawChapters()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean {
        val nInfo: NetworkInfo?
        return try {
            val connMgr =
                stateContext.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            nInfo = connMgr.activeNetworkInfo
            nInfo != null && nInfo.isAvailable && nInfo.isConnected
        } catch (ex: Exception) {
            println("CheckConnectivity Exception: " + ex.message)
            false
        }
    }


    /**
     * Flattens chapters and their summaries in query order. For example, chapter A with summaries
     * of sortOrder 2 and 1 gives [A, summary 1, summary 2]. The sidebar labels are then rebuilt
     * from the adapter's refreshed contents.
     */
    private fun populateLawChapters() {
        val allLawChapters = changelogDao.findAllWithSummaries(lawVersionId, langCode)
        val combinedList = mutableListOf<ListItem>()

        allLawChapters.forEach { lawChapterWithSummaries ->
            combinedList.add(lawChapterWithSummaries.lawChapter)
            combinedList.addAll(lawChapterWithSummaries.summaries.sortedBy { it.sortOrder })
        }
        lawChangelogAdapter.refresh(combinedList)
        val sidebarView = stateContext.contentBinding.lawChaptersSidebarView
        sidebarView.setIndexItems(*lawChangelogAdapter.provideSideBarValues())
        stateContext.contentBinding.lawChaptersSidebarView.setOnSelectIndexItemListener(this)
        sidebarView.show()

        stateContext.contentBinding.lawChangelogRefreshLayout.isRefreshing = false
    }

    override fun onSelectIndexItem(index: String) {
        // A negative result means no item matches the label, so nothing scrolls. Offset 0 puts the
        // matched item at the top of the list.
        val selectedIndex = lawChangelogAdapter.findItemBySideBarText(index)
        if (selectedIndex >= 0) {
            val manager =
                stateContext.contentBinding.lawChangelogRecyclerView.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(selectedIndex, 0)
        }
    }

    /**
     * Opens the reader at the summary's chapter and category in diff mode.
     */
    override fun onChangelogClicked(context: Context, lawChangelogChapter: LawChangelogSummary) {
        val page = ReaderPage(
            preselectedChapterId = lawChangelogChapter.lawChapterId,
            preselectedCategoryId = lawChangelogChapter.lawCategoryId,
        )
        val launchIntent =
            LawReaderActivity.intent(context, page, ChangelogDisplayMode.DIFF_MODE)
        stateContext.startActivity(launchIntent)
    }

}
