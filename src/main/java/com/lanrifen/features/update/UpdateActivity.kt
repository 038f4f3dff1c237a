package com.lanrifen.features.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lanrifen.databinding.ActivityUpdateBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar

/**
 * Shown when the backend requires a newer app (HTTP 426). Its texts and icon come from the layout; the
 * button opens the app's page in the store.
 */
class UpdateActivity : IFabActivity<UpdateActivity, ActivityUpdateBinding, TemplateActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding.updateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.hideNavigationAction()
    }
}
