/*
 * A rounded card that inflates a layout with one image and one text view and fills them from XML
 * attributes. Each of the three constructors repeats the same steps: inflate into this card, set
 * the corner radius, look up both child views, then call init. The lookups must come before init,
 * because loadFromAttributes writes into those views. The two-argument constructor passes a
 * default style attribute of 0, as the one-argument constructor does.
 */
package com.telvovel.mobileapp.helpcenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.telvovel.R
import com.google.android.material.card.MaterialCardView
import com.telvovel.opcart.commons.utility.getPx

class HelpCenterPopularTopicView : MaterialCardView {
    private val imageView: ImageView
    private val textView: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(
            R.layout.view_help_center_popular_topic,
            this,
            true
        )
        // The corner radius comes from getPx(10) and is converted to Float, the type that radius
        // takes.
        radius = getPx(10).toFloat()
        imageView = findViewById(R.id.imageViewHelpCenterPopularTopic)
        textView = findViewById(R.id.textViewHelpCenterPopularTopic)
        // No AttributeSet is passed here, so only theme values can reach loadFromAttributes.
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.view_help_center_popular_topic,
            this,
            true
        )
        radius = getPx(10).toFloat()
        imageView = findViewById(R.id.imageViewHelpCenterPopularTopic)
        textView = findViewById(R.id.textViewHelpCenterPopularTopic)
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.view_help_center_popular_topic,
            this,
            true
        )
        radius = getPx(10).toFloat()
        imageView = findViewById(R.id.imageViewHelpCenterPopularTopic)
        textView = findViewById(R.id.textViewHelpCenterPopularTopic)
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        loadFromAttributes(attrs, defStyle)
    }

    private fun loadFromAttributes(attrs: AttributeSet?, defStyle: Int) {
        // defStyle is the default style attribute; the default style resource is 0, so no fallback
        // style is applied.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HelpCenterPopularTopicView,
            defStyle,
            0
        )

        try {
            // The hasValue checks leave the image and text from the inflated layout in place when
            // an attribute is not set.
            if (typedArray.hasValue(R.styleable.HelpCenterPopularTopicView_pt_image)) {
                imageView.setImageResource(
                    typedArray.getResourceId(
                        R.styleable.HelpCenterPopularTopicView_pt_image,
                        0
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.HelpCenterPopularTopicView_pt_title)) {
                val title = typedArray.getString(R.styleable.HelpCenterPopularTopicView_pt_title)
                textView.text = title
            }
        } finally {
            // Recycling in finally releases the TypedArray even when setting the image or text
            // throws.
            typedArray.recycle()
        }
    }
}
