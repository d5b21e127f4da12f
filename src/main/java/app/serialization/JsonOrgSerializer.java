package app.serialization;

import org.json.JSONObject;

/**
 * Use the json.org compliant library to serialize an object into a JSON string representation.
 */
public class JsonOrgSerializer implements Serializer {

    /**
     * Serialize an object into a JSON string.
     * @param payload the object to be serialized
     * @param <T> type of the generic object
     * @return the JSON implementation of the payload object
     */
    @Override
    public <T> String serialize(T payload) {
        JSONObject jsonObject = new JSONObject(payload);
        String flatJson = jsonObject.toString();

        // converts camelCase names in the JSON text to snake_case
        StringBuilder stringBuilder = new StringBuilder();

        char character;
        Character nextCharacter;
        int stringEnd = -1;
        boolean inKey = false;
        for (int i = 0; i < flatJson.length(); ) {
            character = flatJson.charAt(i);
            // The index moves forward before the look-ahead, so i points at the next character.
            i++;

            if (i < flatJson.length()) {
                nextCharacter = flatJson.charAt(i);
            } else {
                nextCharacter = null;
            }

            // A quote past the last string opens a string: find its closing quote (skipping
            // escaped characters); the string is a key when a colon follows it.
            if (character == '"' && i > stringEnd + 1) {
                stringEnd = i;
                while (flatJson.charAt(stringEnd) != '"') {
                    stringEnd += flatJson.charAt(stringEnd) == '\\' ? 2 : 1;
                }
                inKey = stringEnd + 1 < flatJson.length() && flatJson.charAt(stringEnd + 1) == ':';
            }

            // Inside a key, an uppercase letter followed by a letter or digit becomes an underscore
            // plus its lowercase form, e.g. firstName gives first_name. Any other character, and
            // every character of a value, is copied unchanged.
            if (inKey && i <= stringEnd
                    && (Character.isLetter(character) || Character.isDigit(character))
                    && Character.isUpperCase(character)
                    && (Character.isLetter(nextCharacter) || Character.isDigit(nextCharacter))) {
                stringBuilder.append("_");
                stringBuilder.append(Character.toLowerCase(character));
            } else {
                stringBuilder.append(character);
            }
        }

        return stringBuilder.toString();
    }
}
