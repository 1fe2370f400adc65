/*
 * Makes an AppCompat activity's layout inflater pass each view creation to the activity's
 * AppCompatDelegate, then set a fixed typeface on any TextView it produced and turn off that
 * view's font padding. proxyInflater installs a FactoryProxy as the inflater's factory2. From then
 * on, both onCreateView overloads funnel into the four-argument one, which does the work.
 */
package com.zalnerex.launcher.common.base

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.tencent.matrix.trace.core.AppMethodBeat

object FontUtil {

    /**
     * Android throws if a factory is set on an inflater that already has one. So this must run
     * before anything, AppCompat included, installs a factory on the activity's inflater. Views
     * inflated before the call keep their old font.
     */
    @JvmStatic
    fun proxyInflater(activity: AppCompatActivity, typeface: Typeface) {
        AppMethodBeat.i(131900);
        val layoutInflater = activity.layoutInflater
        val delegate: AppCompatDelegate = activity.delegate
        layoutInflater.factory2 = FactoryProxy(delegate, typeface)
        AppMethodBeat.o(131900);
    }

    /**
     * Lets the AppCompat delegate create views and applies the given typeface to every TextView.
     */
    class FactoryProxy(val delegate: AppCompatDelegate, typeface: Typeface)
        : LayoutInflater.Factory2 {

        /**
         * Read each time a TextView is created, so setTypeface changes only views inflated
         * afterwards.
         */
        private var typeface: Typeface

        /**
         * The parentless overload passes null as parent, so both entry points share the same
         * typeface logic.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            AppMethodBeat.i(128845);
            val onCreateView = onCreateView(null, name, context, attrs)
            AppMethodBeat.o(128845);
            return onCreateView
        }

        init {
            AppMethodBeat.i(128835);
            this.typeface = typeface
            AppMethodBeat.o(128835);
        }

        fun getTypeface(): Typeface {
            return typeface
        }

        fun setTypeface(typeface: Typeface) {
            AppMethodBeat.i(128840);
            this.typeface = typeface
            AppMethodBeat.o(128840);
        }

        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            AppMethodBeat.i(128843);
            val onCreateView = delegate.createView(parent, name, context, attrs)
            // The is-check also matches TextView subclasses such as Button and EditText, so they
            // get the same typeface.
            if (onCreateView is TextView) {
                onCreateView.setTypeface(typeface)
                onCreateView.setIncludeFontPadding(false)
            }
            AppMethodBeat.o(128843);
            return onCreateView
        }
    }
}
