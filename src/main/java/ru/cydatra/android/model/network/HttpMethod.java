/*
 * Chosen per call; any value but Post, null included, is sent as a GET.
 */
package ru.cydatra.android.model.network;

/**
 * The two request kinds the site takes: Get sends the pairs in the query string, Post as a form.
 */
public enum HttpMethod {
	Get, Post
}
