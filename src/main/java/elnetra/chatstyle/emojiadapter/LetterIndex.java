package elnetra.chatstyle.emojiadapter;

/**
 * Finds a character's styled form in a text style of the text_style array, whose forms stand in
 * the order a to z.
 */
public final class LetterIndex {

    /**
     * Letters a to z, either case, give 0 to 25; any other character gives -1, having no styled
     * form.
     */
    public static int of(String ch) {
        if (ch.length() == 1) {
            int index = Character.toLowerCase(ch.charAt(0)) - 'a';
            if (index >= 0 && index < 26) {
                return index;
            }
        }
        return -1;
    }
}
