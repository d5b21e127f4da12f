package api.service;

/**
 * Retrofit service of the member's stored payment cards, held by StoredCardHandler. No call of it
 * is made yet, so it declares no requests.
 */
public interface StoredCardApi {
}
