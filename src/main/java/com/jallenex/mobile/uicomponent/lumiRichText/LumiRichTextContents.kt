/*
 * Preview-style screens that each feed one fixed HTML sample into LumiRichText so the renderer can
 * be checked against lists, inline styles, links, images and double-brace tokens. Every public
 * composable builds the same container: a vertically scrolling, full-width column on the design
 * system's neutral white background, inset by one grid margin on each side. Each container holds a
 * single LumiRichText that takes the full width and one literal string, so the samples differ only
 * in markup. Two internal composables give the image loading and image error states the same
 * fixed-size placeholder.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding

/**
 * Carries the broadest markup mix here: an ordered list, an unordered list with the same items,
 * non-breaking-space spacer paragraphs, left-aligned styled paragraphs, and a link that wraps an
 * image.
 */
@Composable
fun rewardsRegistrationContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The image source is a root-relative path, and this is the only sample that also passes
        // imageUrlDomain. The same href appears on both the text link and the image link, so both
        // open the same target.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<ol>\n" +
                    "<li>Thank you for registering for the Rewards in the Air!</li>\n" +
                    "<li>A reminder on how to earn miles:</li>\n" +
                    "</ol>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>Thank you for registering for the Rewards in the Air!</li>\n" +
                    "<li>A reminder on how to earn miles:</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p style=\"text-align: left;\">Thank you for registering for the Rewards in the Air!</p>\n" +
                    "<p style=\"text-align: left;\">A reminder on how to earn miles:</p>\n" +
                    "<p>Register and&nbsp;complete transactions with 2 or more Example Air travel partners to earn bonus&nbsp;1,000. " +
                    "To elevate your trip, over 20 selected Example Air travel partners are bringing you&nbsp;up to 7X miles and a host of exclusive offers.</p>\n" +
                    "<p>View your promo code <a href=\"https://www.airline.example/cx/en_HK/offers/current/yearend_travel_2025.html\">here</a><a href=\"https://www.airline.example/cx/en_HK/offers/current/yearend_travel_2025.html\"><img src=\"/content/dam/uat/Snipaste_2025-03-05_15-20-46_left.png\" data-assetref=\"Snipaste_2025-03-05_15-20-46_left-1764916515518\"></a></p>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p>&nbsp;</p>\n",
            imageUrlDomain = "https://www-t0.ete.airline.example/",
        )
    }

/**
 * Takes the Coil subcompose scope and the loading state, but its body reads neither one, so every
 * loading image gets the same placeholder.
 */
@Composable
internal fun loadingImagePlaceholder(
    scope: SubcomposeAsyncImageScope,
    loading: AsyncImagePainter.State.Loading,
) {
    // Uses the same size modifier as the error placeholder, so the layout does not shift when a
    // load fails.
    ImagePlaceholder(Modifier.imagePlaceholderSize())
}

/**
 * Mirrors the loading placeholder and ignores both the scope and the error state, so a failed
 * image looks the same as one that is still loading.
 */
@Composable
internal fun errorImagePlaceholder(
    scope: SubcomposeAsyncImageScope,
    error: AsyncImagePainter.State.Error,
) {
    ImagePlaceholder(Modifier.imagePlaceholderSize())
}

/**
 * Mixes the bold, italic and underline tags with double-brace tokens. Some tokens appear more than
 * once, and several are followed by "= value", so the rendered token can be compared with the
 * literal text beside it.
 */
@Composable
fun eventRegistrationContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // Some paragraphs end in, or consist only of, a non-breaking-space entity. The final link
        // repeats its href in the title attribute.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<p>Thank you for registering for the event!&nbsp;</p>\n" +
                    "<p>A reminder on how to earn miles:</p>\n" +
                    "<p>More details:</p>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<p><b>Bold</b>/ <i>Italic</i>/ <u>Underlined</u></p>\n" +
                    "<p>{{c}} {{tm}} {{r}}</p>\n" +
                    "<p>{{amicon}} {{amicon}}</p>\n" +
                    "<p>Inline CTA</p>\n" +
                    "<p>{{memberid}} = 1234567890</p>\n" +
                    "<p>{{maskedmemberid}} = 123XXXX890</p>\n" +
                    "<p>{{email}} = jane.sample@mail.example</p>\n" +
                    "<p>{{maskedemail}} = j***e@mail.example</p>\n" +
                    "<p>{{firstname}} = Jane</p>\n" +
                    "<p>{{lastname}} = Sample</p>\n" +
                    "<p><a title=\"https://lifestyle-ecom2-t0.ete.rewards.example/en/HK\" href=\"https://lifestyle-ecom2-t0.ete.rewards.example/en/HK\">hyperlink</a></p>\n",
        )
    }

/**
 * The text begins with no block tag. Plain inline text runs straight into a link whose label sits
 * inside a span with an inline colour style.
 */
@Composable
fun infantSeatNoteContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The measurements and weights are plain text, and the only markup is the trailing anchor
        // and span.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "This seat is only available for adults accompanying with an infant. Please note that: " +
                    "Recommended for infants under 6 months old. Measurements: 76.2 cm x 38.1 cm x 20.32 cm " +
                    "(30 in x 15 in x 8 in) Maximum carrying weight: 12 kg (26.5 lbs) " +
                    "<a href=\\\"https://www.budget-carrier.example\\\"><span style=\\\"color: #367878;\\\">Learn more</span></a>",
        )
    }

/**
 * Shows how a bold heading behaves as a whole paragraph and inside a labelled line after a
 * non-breaking space, next to a plain phone line and a single booking link.
 */
@Composable
fun sheungWanRestaurantContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The query string in the link keeps a double-escaped ampersand ("&amp;amp;") and
        // percent-encoded commas and quote. Entity decoding turns this into a single "&amp;", not
        // a bare ampersand, so the link's parameters depend on how many decoding passes the
        // renderer applies.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<p><b>Sheung Wan</b></p>\n" +
                    "<p>Address:&nbsp;<b>100 Sample Road, Sheung Wan</b></p>\n" +
                    "<p>Phone: +852 5555 0100</p>\n" +
                    "<p><a href=\"https://reservations.example/explore/pastacorner/reservations/create/search/?primary_venue_id=VENUE_ID&amp;amp;venues=venue1%2Cvenue2%2Cpastacorner%22\">Book now</a></p>\n",
        )
    }

/**
 * Uses a typographic apostrophe, a sentence-ending footnote paragraph that starts with an
 * asterisk, and a double-brace token inside a bold run.
 */
@Composable
fun lasagnaFactoryOfferContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The token is followed directly by a digit with no space, and the bold run closes after a
        // trailing non-breaking space. This shows how the token's output joins the text next to
        // it.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<p>From now to 30 April, indulge in Pasta Corner’s hearty lasagnas, served with a&nbsp;<b>complimentary side of classic meatballs</b>&nbsp;with every order.</p>\n" +
                    "<p>Link any Mastercard or Visa credit card to your membership profile and&nbsp;<b>earn up to HKD4 = {{amicon}}2 automatically&nbsp;</b>" +
                    "when you settle the bill through Card Linked Earn.</p>\n" +
                    "<p>Explore more dining offers on our app every month.</p>\n" +
                    "<p>*Due to a technical issue, only Visa credit cards can currently earn miles via Card Linked Earn. Mastercard miles earning will resume soon.</p>\n",
        )
    }

/**
 * Like the infant-seat sample, this has no wrapping paragraph, so paragraph breaks come only from
 * consecutive line-break tags.
 */
@Composable
fun termsAndCookiesContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The first anchor has an extra data-mobile-use attribute beside its href. The second
        // anchor has a space before the equals sign in href, uses a root-relative path and sets
        // target.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "Please read the following carefully before using this application. By continuing, you will be agreeing to our <a  data-mobile-use=\\\"frm://frmTermsOfUse\\\" href=\\\"https://www.airline.example\\\\\">Terms of use</a>." +
                    "<br><br>We use cookies on our app to provide you with a more personalised experience. To find out more about the cookies we use, please go to our " +
                    "<a href =\\\"/content/cx/en_HK/legal-and-privacy/data-privacy-and-security-policy.applications.html\\\" target=\\\"_blank\\\">Privacy Policy and Use of Cookies</a>. " +
                    "By ticking the box below, you are consenting to our privacy policy and use of cookies. The rejection of our privacy policy and cookies will affect the ability to use this app. " +
                    "If after accepting the above, you wish to remove cookies, please remove the Example Air app.",
        )
    }

/**
 * Mixes a strong tag, a line break and an unordered list that follows inline text directly, then
 * continues with bare text after the list closes. None of it is wrapped in paragraphs.
 */
@Composable
fun extraLegroomSafetyContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The list items are joined with no whitespace between tags, so any spacing comes from the
        // list rendering itself and not from the source text.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<strong>Please note:</strong><br>To be seated here, be at least 12 years of age at the commencement of the journey, whether accompanied or not;<ul><li>Not be seated with an infant;</li>" +
                    "<li>Be able to understand and carry out cabin crew safety instructions;</li><li>Not be under the influence of intoxicating substances or drugs;</li>" +
                    "<li>Not require the use of an extension seat belt.</li></ul>If a passenger does not fulfill the above safety requirements, Example Air may re-assign a regular Economy seat before or during the journey " +
                    "without a refund of the extra legroom reservation fee.",
        )
    }

/**
 * Holds just one ordered list of three items. Unlike the first sample, it has no newlines between
 * tags, so the two can be compared for how whitespace between list items is handled.
 */
@Composable
fun promotionDiscountContent() =
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(span = LumiGridSystem.getMargins(1)),
    ) {
        // The item text includes an apostrophe and a percent sign as literal characters.
        LumiRichText(
            Modifier.fillMaxWidth(),
            text =
                "<ol>" +
                    "<li>Customers can enjoy up to 10% off the base fare of their flight tickets when booking through Example Air.</li>" +
                    "<li>This promotion is valid for new bookings made via Example Air's official website, mobile app, or customer service.</li>" +
                    "<li>The discount applies only to the base fare of the ticket and does not include any surcharges, taxes, or additional fees.</li>" +
                    "</ol>",
        )
    }
