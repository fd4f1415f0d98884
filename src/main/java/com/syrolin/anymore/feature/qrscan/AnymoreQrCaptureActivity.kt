/*
 * Extends the library's capture screen by placing back, torch and album buttons straight onto the
 * window's decor view, over the scanner layout built by the base class. The scanner view is looked
 * up among the content frame's children so the torch button can drive it, and the torch state
 * lives in a local flag that each tap flips. Back finishes with RESULT_CANCELED, while the album
 * button finishes with a custom result code so the caller can tell the two apart. Both overlays
 * take their top margin from the status bar inset once insets arrive.
 */
package com.syrolin.anymore.feature.qrscan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * 在扫码 Activity 的 DecorView 上叠加返回、闪光灯和相册按钮。
 */
class AnymoreQrCaptureActivity : CaptureActivity() {
    /**
     * Stays null when no DecoratedBarcodeView is a direct child of the content frame, and then
     * torch taps change only the button's look.
     */
    private var barcodeView: DecoratedBarcodeView? = null
    /**
     * Flipped on every torch tap; the camera's actual torch state is never read back.
     */
    private var isTorchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate, which sets up the content view that the lookup below
        // searches.
        addToolbarButtons()
    }

    private fun addToolbarButtons() {
        val decorView = window.decorView as ViewGroup
        val density = resources.displayMetrics.density
        // At density 2.0 this gives 96px buttons and 48px icons, so iconPad is 24px on each side,
        // centring the icon.
        val btnSize = (48 * density).toInt()
        val iconSize = (24 * density).toInt()
        val iconPad = (btnSize - iconSize) / 2
        val topMargin = (8 * density).toInt()

        // 查找扫码视图，并将 StatusView 背景设为透明
        try {
            // Only direct children of the content frame are checked, not nested views.
            barcodeView =
                findViewById<FrameLayout>(android.R.id.content)?.let { layout ->
                    (0 until layout.childCount)
                        .map { layout.getChildAt(it) }
                        .filterIsInstance<DecoratedBarcodeView>()
                        .firstOrNull()
                }
            // Any exception thrown here is swallowed and the overlay buttons are still added.
            barcodeView?.statusView?.background = ColorDrawable(Color.TRANSPARENT)
        } catch (_: Exception) {
        }

        // 返回箭头
        val backBtn =
            ImageView(this).apply {
                setImageResource(R.drawable.ic_scan_back)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                background = null
                setPadding(iconPad, iconPad, iconPad, iconPad)
                setOnClickListener {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        decorView.addView(
            backBtn,
            FrameLayout.LayoutParams(btnSize, btnSize).apply {
                gravity = Gravity.TOP or Gravity.START
                // The 8dp value doubles as the gap from the left edge.
                leftMargin = topMargin
            },
        )

        // 右上角 闪光灯 + 相册 两个按钮
        val row =
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP or Gravity.END
            }
        decorView.addView(
            row,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.TOP or Gravity.END
                rightMargin = topMargin
            },
        )

        // 闪光灯按钮
        val torchBtn =
            ImageView(this).apply {
                setImageResource(R.drawable.ic_scan_torch)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                background = null
                alpha = 0.85f
                setPadding(iconPad, iconPad, iconPad, iconPad)
                setOnClickListener {
                    isTorchOn = !isTorchOn
                    toggleTorch(isTorchOn)
                    // Full opacity marks the torch as on, and 0.85 marks it as off.
                    alpha = if (isTorchOn) 1.0f else 0.85f
                }
            }
        // Added first, so the torch sits to the left of the album button.
        row.addView(torchBtn, btnSize, btnSize)

        // 相册按钮
        val albumBtn =
            ImageView(this).apply {
                setImageResource(R.drawable.ic_scan_album)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                background = null
                alpha = 0.85f
                setPadding(iconPad, iconPad, iconPad, iconPad)
                setOnClickListener {
                    // 以自定义结果码结束，区别于取消
                    setResult(ALBUM_REQUEST_CODE)
                    finish()
                }
            }
        row.addView(albumBtn, btnSize, btnSize)

        // 按状态栏高度设置顶部外边距
        for (view in listOf(backBtn, row)) {
            // Sets the top margin to the status bar height each time insets are dispatched,
            // replacing any earlier margin instead of adding to it.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                v.updateLayoutParams<FrameLayout.LayoutParams> { this.topMargin = statusBarTop }
                // Returned unconsumed, so other views still receive the insets.
                insets
            }
            // Asks for an inset pass so the margin is applied even if insets were sent before this
            // listener existed.
            ViewCompat.requestApplyInsets(view)
        }
    }

    /**
     * Errors from the scanner are swallowed, so the flag and alpha still change even when the
     * camera call fails.
     */
    private fun toggleTorch(on: Boolean) {
        if (on) {
            try {
                barcodeView?.setTorchOn()
            } catch (_: Exception) {
            }
        } else {
            try {
                barcodeView?.setTorchOff()
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        const val ALBUM_REQUEST_CODE = 42
    }
}
