/*
 * Holds a feed card's fixed parts, which are set once at construction, plus a template and a view
 * that CACasperManager fills in later. The template is set before rendering; the view is set on a
 * successful render and cleared by removeCard.
 */
package com.didi.casper.core.business.model;

import android.view.View;

import org.json.JSONObject;

/**
 * One card of a feed: its id, data and tracking, its template once fetched, and its view once
 * rendered. A fixed card keeps its data when its view is removed.
 */
public class CACasperCardModel {
    private final String id;
    private final JSONObject data;
    private final JSONObject trackModel;
    private final boolean fixed;
    /**
     * Null until renderCards sets it, and still null when the template request failed or had no
     * entry for this id.
     */
    private JSONObject template;
    /**
     * Null until a render succeeds and again after removeCard.
     */
    private View view;

    public CACasperCardModel(String id, JSONObject data, JSONObject trackModel, boolean fixed) {
        this.id = id;
        this.data = data;
        this.trackModel = trackModel;
        this.fixed = fixed;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same id as getId; CACasperManager passes it as the event ref.
     */
    public String getCardId() {
        return id;
    }

    /**
     * Returns the same id as getId.
     */
    public String getOriginCardId() {
        return id;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getTrackModel() {
        return trackModel;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isValid() {
        return fixed;
    }

    public JSONObject getTemplate() {
        return template;
    }

    public void setTemplate(JSONObject template) {
        this.template = template;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
