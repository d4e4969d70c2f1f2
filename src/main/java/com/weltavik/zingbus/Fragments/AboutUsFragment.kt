/*
 * Shows the about-us web page full screen and lets the user close it. The binding is inflated in
 * onCreateView and is then used in onViewCreated to set up the WebView and the close icon.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.databinding.FragmentAboutUsBinding

class AboutUsFragment : Fragment() {

    private var binding: FragmentAboutUsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is switched on before loadUrl, so scripts on the page can run from the first
        // load.
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.loadUrl(MyUrls.ABOUT_US_URL)

        binding?.imgCross?.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
