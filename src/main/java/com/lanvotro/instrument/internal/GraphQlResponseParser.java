/*
 * Enriches a recorded network request from a GraphQL exchange. It takes operation names from the
 * request's query text and appends them to the URL path. It then looks for an error code in the
 * response and, if that code is a positive integer, stores it as the request's status code. Every
 * exception is swallowed. If only the response body fails to parse, the URL has already been
 * rewritten while the status code stays unchanged.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphQlResponseParser {

	/**
	 * These patterns are tried in order, and the first one with a non-empty result wins.
	 */
	private final List<String> operationPatterns = Collections.unmodifiableList(
			Arrays.asList(
					(String)"^(query|mutation)\\s+?([\\w\\d]+)",
					(String)"^(query|mutation).*?\\{\\s*?([\\w\\d]+)",
					(String)"^(?!query|mutation)\\{\\s+?([\\w\\d]+)[\\s{(]+"
			));

	private final List<String> errorKeys = Collections.unmodifiableList(Arrays.asList("error", "errors"));
	private final List<String> errorCodeKeys = Collections.unmodifiableList(Arrays.asList("status", "code", "errorCode"));

	public final void applyGraphQlMetadata(NetworkRecorder.Request request, String requestBody, String responseBody) {
		try {
			JSONObject graphQlRequestBody = new JSONObject(requestBody);
			String query = graphQlRequestBody.optString("query");
			List<String> matches = new ArrayList<>(1);
			if (!StringUtils.isEmpty(query)) {
				for (String pattern : operationPatterns) {
					matches = StringUtils.findMatches(query, pattern);
					if (!matches.isEmpty()) {
						break;
					}
				}
			}

			// Append the matched operation names to the URL path, keeping the query string
			String url = request.url;
			if (!matches.isEmpty()) {
				String[] urlParts = url.split("\\?");
				// For example, "host/graphql?x=1" with matches [GetUser] becomes
				// "host/graphql/GetUser?x=1".
				url = urlParts[0] + "/" + String.join("/", matches);
				if (urlParts.length > 1) {
					url += "?" + urlParts[1];
				}
			}
			request.url = url;

			JSONObject responseBodyObj = new JSONObject(responseBody);
			// The "error" key is checked before "errors", and either an object or an array is
			// accepted below.
			Object errorJson = firstOptValue(responseBodyObj, errorKeys);

			Object graphqlErrorCode = null;
			if (errorJson instanceof JSONObject) {
				graphqlErrorCode = firstOptValue((JSONObject)errorJson, errorCodeKeys);
			} else if (errorJson instanceof JSONArray) {
				JSONArray errors = (JSONArray)errorJson;
				// The scan stops at the first entry that yields a code, and entries that are not
				// objects are skipped.
				for (int i = 0; i < errors.length(); i++) {
					Object graphqlErrorCodeObj = errors.opt(i);
					if (graphqlErrorCodeObj instanceof JSONObject) {
						graphqlErrorCode = firstOptValue((JSONObject)graphqlErrorCodeObj, errorCodeKeys);
					}
					if (graphqlErrorCode != null) {
						break;
					}
				}
			}

			int graphqlStatus = -1;
			// Numeric strings and integer JSON values such as 404 both count.
			if (graphqlErrorCode instanceof String && StringUtils.isNumeric((String)graphqlErrorCode)) {
				graphqlStatus = Integer.parseInt((String)graphqlErrorCode);
			} else if (graphqlErrorCode instanceof Integer) {
				graphqlStatus = (Integer)graphqlErrorCode;
			}
			// Zero, negative and non-numeric codes leave the existing status code untouched.
			if (graphqlStatus > 0) {
				request.statusCode = graphqlStatus;
			}
		}
		catch(Exception ignored) {}
	}

	/**
	 * Returns the value of the first key present in the given order, or null when none is present.
	 */
	private static Object firstOptValue(JSONObject jsonObject, List<String> keys) {
		Object result = null;
		for (String key : keys) {
			result = jsonObject.opt(key);
			if (result != null) {
				break;
			}
		}
		return result;
	}

}
