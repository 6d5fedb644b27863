/*
 * View binding for an artist list item: it inflates one layout and keeps its child views in final
 * fields, so callers reach them without repeated lookups. inflate turns the layout resource into a
 * view tree and hands it to bind. bind looks up every required child by id and stops with an
 * exception as soon as one is absent. The two included sections get their own binding objects, so
 * their children are reached through includedHeader and includedFooter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemArtistBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;
    public final ConstraintLayout cardLayout;
    public final TextView titleView;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedFooterBinding includedFooter;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ConstraintLayout footerLayout;
    public final TextView durationView;

    public ItemArtistBinding(ConstraintLayout rootView, Button actionButton, ConstraintLayout cardLayout, TextView titleView, IncludedHeaderBinding includedHeader, IncludedFooterBinding includedFooter, ConstraintLayout contentLayout, TextView subtitleView, ImageView imageView, ConstraintLayout footerLayout, TextView durationView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.durationView = durationView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemArtistBinding inflate(LayoutInflater inflater) {
        // Builds a detached view tree with no parent, so no layout params are taken from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view; attaching is done separately below.
        View root = inflater.inflate(2131493023, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArtistBinding bind(View rootView) {
        int id;
        Button actionButton = (Button) ViewFinder.findChildViewById(rootView, 2131296414);
        if (actionButton != null) {
            // The card layout is the root view itself, so cardLayout and rootView refer to the
            // same object.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;
            // Each lookup stores its id first, so a null result drops out of the nested checks to
            // the throw below with the id of the view that was missing.
            id = 2131296461;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, 2131296461);
            if (titleView != null) {
                id = 2131296664;
                View includedHeader = ViewFinder.findChildViewById(rootView, 2131296664);
                if (includedHeader != null) {
                    // The included layout is bound by its own binding class, which checks that
                    // layout's children.
                    IncludedHeaderBinding includedHeaderBind = IncludedHeaderBinding.bind(includedHeader);
                    id = 2131296892;
                    View includedFooter = ViewFinder.findChildViewById(rootView, 2131296892);
                    if (includedFooter != null) {
                        IncludedFooterBinding includedFooterBind = IncludedFooterBinding.bind(includedFooter);
                        id = 2131297031;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, 2131297031);
                        if (contentLayout != null) {
                            id = 2131297033;
                            TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, 2131297033);
                            if (subtitleView != null) {
                                id = 2131297090;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, 2131297090);
                                if (imageView != null) {
                                    id = 2131297091;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, 2131297091);
                                    if (footerLayout != null) {
                                        id = 2131297092;
                                        TextView durationView = (TextView) ViewFinder.findChildViewById(rootView, 2131297092);
                                        if (durationView != null) {
                                            // Reached only when every lookup above returned a
                                            // view.
                                            return new ItemArtistBinding((ConstraintLayout) rootView, actionButton, cardLayout, titleView, includedHeaderBind, includedFooterBind, contentLayout, subtitleView, imageView, footerLayout, durationView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first lookup failed, so the error names the action button's id.
            id = 2131296414;
        }
        // The message shows the resource name from getResourceName rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
