/*
 * Wires BookDetailActivity's view fields to views in its layout and sends clicks on three of them
 * to the activity's onClick. The one-argument constructor uses the window's decor view as the
 * search root and hands off to the two-argument one. That constructor looks up each view by id,
 * casts it and assigns it directly into the activity's fields. The three clickable views also get
 * a debounced listener and are kept here so unbind can detach them. unbind clears every field it
 * set and those listeners, and it can succeed only once per binding.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.richtext.XHRichText;

public class BookDetailActivity_ViewBinding implements Unbinder {
    private BookDetailActivity target;
    /**
     * The three clickable views, held apart from the activity's fields so unbind can remove their
     * listeners after it has nulled those fields.
     */
    private View tvDownloadBookView;
    private View tvLookCatalogueView;
    private View tvLookQuestionView;

    public BookDetailActivity_ViewBinding(BookDetailActivity bookDetailActivity) {
        // The whole window's decor view is the search root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(bookDetailActivity, bookDetailActivity.getWindow().getDecorView());
        AppMethodBeat.i(227);
        AppMethodBeat.o(227);
    }

    public BookDetailActivity_ViewBinding(final BookDetailActivity bookDetailActivity, View view) {
        AppMethodBeat.i(229);
        this.target = bookDetailActivity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the string only names the field in that error message.
        bookDetailActivity.ivBookCover = Utils.findRequiredViewAsType(view, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
        // This id comes from another module's R class, unlike the others, yet it must still
        // resolve to a view inside this layout.
        bookDetailActivity.tvBookName = Utils.findRequiredViewAsType(view, com.xh.abrutchrank.R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        bookDetailActivity.tvBookContent = Utils.findRequiredViewAsType(view, R.id.tv_book_content, "field 'tvBookContent'", TextView.class);
        bookDetailActivity.tvBookAuthor = Utils.findRequiredViewAsType(view, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
        bookDetailActivity.tvBookQuestionCount = Utils.findRequiredViewAsType(view, R.id.tv_book_question_count, "field 'tvBookQuestionCount'", TextView.class);
        bookDetailActivity.tvBookDownloadCount = Utils.findRequiredViewAsType(view, R.id.tv_book_download_count, "field 'tvBookDownloadCount'", TextView.class);
        // The view is fetched untyped first so the same instance can be both cast into the field
        // and given the click listener; the description names both uses, so a missing view's error
        // mentions each.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_download_book, "field 'tvDownloadBook' and method 'onClick'");
        bookDetailActivity.tvDownloadBook = Utils.castView(findRequiredView, R.id.tv_download_book, "field 'tvDownloadBook'", DrawableStateTextView.class);
        this.tvDownloadBookView = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the one
        // already accepted, so rapid taps reach onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                AppMethodBeat.i(205);
                // All three clickable views share the activity's single onClick, which has to tell
                // them apart by the view passed in.
                bookDetailActivity.onClick(view2);
                AppMethodBeat.o(205);
            }
        });
        bookDetailActivity.tvBookFileSize = Utils.findRequiredViewAsType(view, R.id.tv_book_file_size, "field 'tvBookFileSize'", TextView.class);
        bookDetailActivity.tvBookDescription = Utils.findRequiredViewAsType(view, R.id.tv_book_description, "field 'tvBookDescription'", XHRichText.class);
        bookDetailActivity.forwardBookBackList = Utils.findRequiredViewAsType(view, R.id.forward_book_back_list, "field 'forwardBookBackList'", LinearLayout.class);
        bookDetailActivity.bookCoverLayout = Utils.findRequiredViewAsType(view, R.id.book_cover_layout, "field 'bookCoverLayout'", RelativeLayout.class);
        bookDetailActivity.bookContent = Utils.findRequiredViewAsType(view, R.id.book_content, "field 'bookContent'", RelativeLayout.class);
        bookDetailActivity.layoutDownload = Utils.findRequiredViewAsType(view, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
        bookDetailActivity.layoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_look_catalogue, "field 'tvLookCatalogue' and method 'onClick'");
        bookDetailActivity.tvLookCatalogue = Utils.castView(findRequiredView2, R.id.tv_look_catalogue, "field 'tvLookCatalogue'", TextView.class);
        this.tvLookCatalogueView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                AppMethodBeat.i(206);
                bookDetailActivity.onClick(view2);
                AppMethodBeat.o(206);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_look_question, "field 'tvLookQuestion' and method 'onClick'");
        bookDetailActivity.tvLookQuestion = Utils.castView(findRequiredView3, R.id.tv_look_question, "field 'tvLookQuestion'", TextView.class);
        this.tvLookQuestionView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                AppMethodBeat.i(209);
                bookDetailActivity.onClick(view2);
                AppMethodBeat.o(209);
            }
        });
        // Bound as a plain View with no cast, so any view type at this id fits.
        bookDetailActivity.bookDetailLine = Utils.findRequiredView(view, R.id.book_detail_line, "field 'bookDetailLine'");
        bookDetailActivity.recImage = Utils.findRequiredViewAsType(view, R.id.recImage, "field 'recImage'", ImageView.class);
        AppMethodBeat.o(229);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppMethodBeat.i(232);
        BookDetailActivity bookDetailActivity = this.target;
        // target doubles as the bound flag: it is null only after an earlier unbind, so a second
        // call fails loudly instead of doing nothing.
        if (bookDetailActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing so the enter mark at the top of the
            // method stays paired.
            AppMethodBeat.o(232);
            throw illegalStateException;
        }
        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;
        bookDetailActivity.ivBookCover = null;
        bookDetailActivity.tvBookName = null;
        bookDetailActivity.tvBookContent = null;
        bookDetailActivity.tvBookAuthor = null;
        bookDetailActivity.tvBookQuestionCount = null;
        bookDetailActivity.tvBookDownloadCount = null;
        bookDetailActivity.tvDownloadBook = null;
        bookDetailActivity.tvBookFileSize = null;
        bookDetailActivity.tvBookDescription = null;
        bookDetailActivity.forwardBookBackList = null;
        bookDetailActivity.bookCoverLayout = null;
        bookDetailActivity.bookContent = null;
        bookDetailActivity.layoutDownload = null;
        bookDetailActivity.layoutContent = null;
        bookDetailActivity.tvLookCatalogue = null;
        bookDetailActivity.tvLookQuestion = null;
        bookDetailActivity.bookDetailLine = null;
        bookDetailActivity.recImage = null;
        // Each listener is detached so these views stop holding an anonymous listener that
        // references the activity.
        this.tvDownloadBookView.setOnClickListener(null);
        this.tvDownloadBookView = null;
        this.tvLookCatalogueView.setOnClickListener(null);
        this.tvLookCatalogueView = null;
        this.tvLookQuestionView.setOnClickListener(null);
        this.tvLookQuestionView = null;
        AppMethodBeat.o(232);
    }
}
