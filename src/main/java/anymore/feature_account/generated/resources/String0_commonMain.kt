/*
 * Declares localized string resources as lazily built StringResource values, each listing where
 * its text sits in up to three binary .cvr tables: one qualified by language en, one by language
 * zh with region TW (called zh-TW below), and one with no qualifiers. Each item names the table
 * file by joining the MD prefix with a per-locale path, plus a byte offset and size inside that
 * file. Public extension getters on Res.string return the cached values, and the internal
 * collector at the end fills a caller's map from key to resource by reading every getter, which
 * builds each lazy value. At lookup time the resources library picks the item whose qualifiers fit
 * the current locale and falls back to the unqualified item. Offsets are fixed positions, so they
 * stay correct only while the table files hold exactly the layout these numbers describe; in each
 * table the next entry starts at the previous offset plus its size plus one.
 */
package anymore.feature_account.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

// Each item points at an offset and a size inside the per-locale .cvr string table.
private const val MD = "composeResources/anymore.feature_account.generated.resources/"

/**
 * Built on the first read of Res.string.about and cached by the delegate; Kotlin's default lazy is
 * synchronized, so a race on first access still builds one instance. All three tables place this
 * entry at byte 10 with 21 bytes, covering bytes 10 through 30, and the next entry in each table
 * starts at 32, one byte past the end.
 */
private val about_resource: StringResource by lazy {
      // The id is "string:" followed by the key, and the key equals both the property name and the
      // string used for this resource in the collector below, so a rename has to change all of
      // them together.
      org.jetbrains.compose.resources.StringResource(
  id = "string:about", 
  key = "about",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10, 21
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 21
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10, 21
    )
    
  ),
)
}

/**
 * Extension getter on Res.string that hands back the lazy value, so every read after the first
 * yields the same instance; each public getter below works the same way.
 */
public val Res.string.about: StringResource
  get() = about_resource

/**
 * Table order does not follow declaration order: in the default table this entry sits at 226,
 * right after account_avatar_updated (171 + 54 + 1), and in zh-TW at 146, so the default offset
 * runs 80 bytes ahead of zh-TW here.
 */
private val account_avatar_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_avatar", 
  key = "account_avatar",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 150, 30
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 146, 30
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 226, 30
    )
    
  ),
)
}

public val Res.string.account_avatar: StringResource
  get() = account_avatar_resource

/**
 * Has only the unqualified item, so en and zh-TW locales alike resolve to default bytes 32 to 110.
 * Those 79 bytes plus the one-byte step are the 80 bytes by which later default offsets lead zh-TW
 * offsets, for example account_avatar_pending at 112 against 32.
 */
private val account_avatar_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_avatar_hint", 
  key = "account_avatar_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 32, 79
    )
    
  ),
)
}

/**
 * Because its single item has no qualifiers, this getter's resource reads the same bytes whichever
 * locale is active.
 */
public val Res.string.account_avatar_hint: StringResource
  get() = account_avatar_hint_resource

/**
 * en and zh-TW both start at 32, straight after about, while the default table starts at 112
 * because account_avatar_hint fills 32 to 110 there. The en item is 66 bytes against 58 for the
 * other two, so it ends at 97 and en's account_avatar_updated starts at 99.
 */
private val account_avatar_pending_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_avatar_pending", 
  key = "account_avatar_pending",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 32, 66
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 32, 58
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 112, 58
    )
    
  ),
)
}

public val Res.string.account_avatar_pending: StringResource
  get() = account_avatar_pending_resource

/**
 * zh-TW and default share the size 54 while en has 50; the default start 171 is zh-TW's 91 plus
 * the 80-byte lead, and en's 99 is 8 bytes ahead of zh-TW.
 */
private val account_avatar_updated_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_avatar_updated", 
  key = "account_avatar_updated",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 99, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 91, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 171, 54
    )
    
  ),
)
}

public val Res.string.account_avatar_updated: StringResource
  get() = account_avatar_updated_resource

/**
 * Same 43-byte size in every table; en starts at 181, four bytes after zh-TW's 177, because before
 * it en's pending entry is 8 bytes longer and its updated entry 4 bytes shorter than in zh-TW.
 */
private val account_bind_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_bind_failed", 
  key = "account_bind_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 181, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 177, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 257, 43
    )
    
  ),
)
}

public val Res.string.account_bind_failed: StringResource
  get() = account_bind_failed_resource

/**
 * Spans en 225 to 266, zh-TW 221 to 262 and default 301 to 342; each start follows
 * account_bind_failed by the step rule, for example 181 + 43 + 1 = 225.
 */
private val account_bind_phone_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_bind_phone", 
  key = "account_bind_phone",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 225, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 221, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 301, 42
    )
    
  ),
)
}

public val Res.string.account_bind_phone: StringResource
  get() = account_bind_phone_resource

/**
 * Forty-four bytes in every table; the default start 344 is 301 + 42 + 1 from account_bind_phone,
 * so equal sizes leave the gap between tables unchanged.
 */
private val account_bind_success_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_bind_success", 
  key = "account_bind_success",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 268, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 264, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 344, 44
    )
    
  ),
)
}

public val Res.string.account_bind_success: StringResource
  get() = account_bind_success_resource

/**
 * en is 49 bytes and the other two 45, so en's lead over zh-TW grows from 4 here (313 against 309)
 * to 8 at account_change_password (363 against 355).
 */
private val account_change_avatar_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_change_avatar", 
  key = "account_change_avatar",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 313, 49
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 309, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 389, 45
    )
    
  ),
)
}

public val Res.string.account_change_avatar: StringResource
  get() = account_change_avatar_resource

/**
 * en 363 + 51 + 1 puts account_confirm_bind at 415; zh-TW and default are 47 bytes, putting it at
 * 403 and 483.
 */
private val account_change_password_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_change_password", 
  key = "account_change_password",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 363, 51
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 355, 47
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 435, 47
    )
    
  ),
)
}

public val Res.string.account_change_password: StringResource
  get() = account_change_password_resource

/**
 * Default 483 + 44 + 1 = 528 is where the default-only account_crop_failed starts, while zh-TW
 * goes from 403 straight to account_delete_confirm_message at 448 and en from 415 to 460.
 */
private val account_confirm_bind_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_confirm_bind", 
  key = "account_confirm_bind",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 415, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 403, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 483, 44
    )
    
  ),
)
}

public val Res.string.account_confirm_bind: StringResource
  get() = account_confirm_bind_resource

/**
 * Default-only entry covering bytes 528 to 578; its 51 bytes plus the step raise the default
 * table's lead over zh-TW from 80 to 132, visible in account_delete_confirm_message at 580 against
 * 448.
 */
private val account_crop_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_crop_failed", 
  key = "account_crop_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 528, 51
    )
    
  ),
)
}

/**
 * No en or zh-TW item exists for this key, so any locale gets the unqualified bytes at 528.
 */
public val Res.string.account_crop_failed: StringResource
  get() = account_crop_failed_resource

/**
 * Stored after both confirm entries although declared before them: en 632 = 563 + 68 + 1 from
 * account_delete_confirm_title, and default 752 = 691 + 60 + 1.
 */
private val account_delete_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_delete", 
  key = "account_delete",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 632, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 620, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 752, 38
    )
    
  ),
)
}

public val Res.string.account_delete: StringResource
  get() = account_delete_resource

/**
 * Here the en item, 102 bytes, is shorter than the 110 bytes of the other two, so en's lead of 12
 * bytes before it (460 against 448) falls to 4 after it (563 against 559 for the title).
 */
private val account_delete_confirm_message_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_delete_confirm_message", 
  key = "account_delete_confirm_message",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 460, 102
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 448, 110
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 580, 110
    )
    
  ),
)
}

public val Res.string.account_delete_confirm_message: StringResource
  get() = account_delete_confirm_message_resource

/**
 * en 68 bytes against 60; en's lead over zh-TW grows back from 4 to 12, since account_delete
 * follows at 632 in en and 620 in zh-TW.
 */
private val account_delete_confirm_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_delete_confirm_title", 
  key = "account_delete_confirm_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 563, 68
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 559, 60
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 691, 60
    )
    
  ),
)
}

public val Res.string.account_delete_confirm_title: StringResource
  get() = account_delete_confirm_title_resource

/**
 * en starts at 675 = 632 + 42 + 1 and zh-TW at 659 = 620 + 38 + 1; the en item is 8 bytes longer,
 * so en's lead rises from 16 to 24 at account_full_name (719 against 695).
 */
private val account_family_name_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_family_name", 
  key = "account_family_name",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 675, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 659, 35
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 791, 35
    )
    
  ),
)
}

public val Res.string.account_family_name: StringResource
  get() = account_family_name_resource

/**
 * In every table the next stored entry is account_gender_female rather than account_gender, for
 * example en 719 + 37 + 1 = 757.
 */
private val account_full_name_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_full_name", 
  key = "account_full_name",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 719, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 695, 33
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 827, 33
    )
    
  ),
)
}

public val Res.string.account_full_name: StringResource
  get() = account_full_name_resource

/**
 * Declared before the three gender values but stored after them: en 886 follows
 * account_gender_unknown (831 + 54 + 1) and zh-TW 834 follows 795 + 38 + 1. Thirty bytes in every
 * table, so it leaves the gaps between tables as they are.
 */
private val account_gender_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_gender", 
  key = "account_gender",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 886, 30
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 834, 30
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 966, 30
    )
    
  ),
)
}

public val Res.string.account_gender: StringResource
  get() = account_gender_resource

/**
 * Spans en 757 to 793, zh-TW 729 to 761 and default 861 to 893; the 4 extra en bytes bring en's
 * lead over zh-TW from 28 to 32 at account_gender_male (795 against 763).
 */
private val account_gender_female_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_gender_female", 
  key = "account_gender_female",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 757, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 729, 33
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 861, 33
    )
    
  ),
)
}

public val Res.string.account_gender_female: StringResource
  get() = account_gender_female_resource

/**
 * en 35 bytes against 31; account_gender_unknown then starts at 831 in en, 795 in zh-TW and 927 in
 * default, each being start plus size plus one.
 */
private val account_gender_male_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_gender_male", 
  key = "account_gender_male",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 795, 35
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 763, 31
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 895, 31
    )
    
  ),
)
}

public val Res.string.account_gender_male: StringResource
  get() = account_gender_male_resource

/**
 * The en item is 54 bytes while zh-TW and default are 38, lifting en's lead from 36 to 52 at
 * account_gender (886 against 834).
 */
private val account_gender_unknown_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_gender_unknown", 
  key = "account_gender_unknown",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 831, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 795, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 927, 38
    )
    
  ),
)
}

public val Res.string.account_gender_unknown: StringResource
  get() = account_gender_unknown_resource

/**
 * en 917 = 886 + 30 + 1; its 42 bytes against 34 push en's lead from 52 to 60 at
 * account_load_failed (960 against 900).
 */
private val account_given_name_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_given_name", 
  key = "account_given_name",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 917, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 865, 34
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 997, 34
    )
    
  ),
)
}

public val Res.string.account_given_name: StringResource
  get() = account_given_name_resource

/**
 * Forty-three bytes everywhere; default 1032 minus zh-TW 900 is the 132-byte lead built up by the
 * two default-only entries above.
 */
private val account_load_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_load_failed", 
  key = "account_load_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 960, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 900, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1032, 43
    )
    
  ),
)
}

public val Res.string.account_load_failed: StringResource
  get() = account_load_failed_resource

/**
 * The default item is 51 bytes like en, not 55 like zh-TW, so the default lead over zh-TW falls
 * from 132 to 128 after this entry: account_nickname_hint sits at 1128 in default and 1000 in
 * zh-TW.
 */
private val account_mobile_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_mobile_hint", 
  key = "account_mobile_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1004, 51
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 944, 55
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1076, 51
    )
    
  ),
)
}

public val Res.string.account_mobile_hint: StringResource
  get() = account_mobile_hint_resource

/**
 * Stored after account_nickname_hint in every table though declared before it: en 1098 = 1056 + 41
 * + 1, and default is 128 ahead of zh-TW here (1170 against 1042).
 */
private val account_nickname_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_nickname", 
  key = "account_nickname",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1098, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1042, 32
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1170, 32
    )
    
  ),
)
}

public val Res.string.account_nickname: StringResource
  get() = account_nickname_resource

/**
 * Forty-one bytes in all three tables; en 1056 follows en's account_mobile_hint at 1004 + 51 + 1,
 * and zh-TW 1000 follows 944 + 55 + 1.
 */
private val account_nickname_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_nickname_hint", 
  key = "account_nickname_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1056, 41
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1000, 41
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1128, 41
    )
    
  ),
)
}

public val Res.string.account_nickname_hint: StringResource
  get() = account_nickname_hint_resource

/**
 * en 1135 = 1098 + 36 + 1; en is 36 bytes and the other two 32, so account_phone_unbound follows
 * at 1172, 1108 and 1236.
 */
private val account_password_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_password", 
  key = "account_password",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1135, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1075, 32
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1203, 32
    )
    
  ),
)
}

public val Res.string.account_password: StringResource
  get() = account_password_resource

/**
 * Three different sizes: en 29, zh-TW 37, default 33. The default item being 4 bytes shorter than
 * zh-TW cuts the default lead from 128 to 124, seen at account_save_failed (1312 against 1188).
 */
private val account_phone_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_phone", 
  key = "account_phone",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1218, 29
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1150, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1278, 33
    )
    
  ),
)
}

public val Res.string.account_phone: StringResource
  get() = account_phone_resource

/**
 * Stored before account_phone: en 1172 + 45 + 1 = 1218, which is where account_phone starts in en.
 */
private val account_phone_unbound_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_phone_unbound", 
  key = "account_phone_unbound",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1172, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1108, 41
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1236, 41
    )
    
  ),
)
}

public val Res.string.account_phone_unbound: StringResource
  get() = account_phone_unbound_resource

/**
 * en 1329 = 1292 + 36 + 1 after account_save_success; 36 bytes in every table, so the section
 * entries that follow keep the same gaps.
 */
private val account_save_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_save", 
  key = "account_save",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1329, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1277, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1401, 36
    )
    
  ),
)
}

public val Res.string.account_save: StringResource
  get() = account_save_resource

/**
 * Default 1312 and zh-TW 1188 differ by 124, the lead left after account_phone; en 1248 is 60
 * ahead of zh-TW.
 */
private val account_save_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_save_failed", 
  key = "account_save_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1248, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1188, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1312, 43
    )
    
  ),
)
}

public val Res.string.account_save_failed: StringResource
  get() = account_save_failed_resource

/**
 * en is 36 bytes against 44 for the others, so en's lead over zh-TW drops from 60 to 52 at
 * account_save (1329 against 1277).
 */
private val account_save_success_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_save_success", 
  key = "account_save_success",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1292, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1232, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1356, 44
    )
    
  ),
)
}

public val Res.string.account_save_success: StringResource
  get() = account_save_success_resource

/**
 * Fifty bytes everywhere; account_section_contact follows at 1417, 1365 and 1489, each start plus
 * 51.
 */
private val account_section_basic_info_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_section_basic_info", 
  key = "account_section_basic_info",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1366, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1314, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1438, 50
    )
    
  ),
)
}

public val Res.string.account_section_basic_info: StringResource
  get() = account_section_basic_info_resource

/**
 * zh-TW and default at 47 bytes exceed en's 43, lowering en's lead from 52 to 48 at
 * account_section_security (1461 against 1413).
 */
private val account_section_contact_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_section_contact", 
  key = "account_section_contact",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1417, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1365, 47
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1489, 47
    )
    
  ),
)
}

public val Res.string.account_section_contact: StringResource
  get() = account_section_contact_resource

/**
 * The next stored entry is account_send_code_success, not account_send_code: en 1461 + 44 + 1 =
 * 1506.
 */
private val account_section_security_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_section_security", 
  key = "account_section_security",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1461, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1413, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1537, 40
    )
    
  ),
)
}

public val Res.string.account_section_security: StringResource
  get() = account_section_security_resource

/**
 * en 37 bytes, the others 45; default 1636 = 1578 + 57 + 1, following account_send_code_success.
 */
private val account_send_code_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_send_code", 
  key = "account_send_code",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1572, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1512, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1636, 45
    )
    
  ),
)
}

public val Res.string.account_send_code: StringResource
  get() = account_send_code_resource

/**
 * en 65 bytes against 57, stored just before account_send_code; en 1506 + 65 + 1 = 1572.
 */
private val account_send_code_success_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_send_code_success", 
  key = "account_send_code_success",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1506, 65
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1454, 57
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1578, 57
    )
    
  ),
)
}

public val Res.string.account_send_code_success: StringResource
  get() = account_send_code_success_resource

/**
 * Forty-three bytes in each table; its en start 1610 is 1572 + 37 + 1, right after
 * account_send_code.
 */
private val account_send_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_send_failed", 
  key = "account_send_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1610, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1558, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1682, 43
    )
    
  ),
)
}

public val Res.string.account_send_failed: StringResource
  get() = account_send_failed_resource

/**
 * en 48 against 40, so en's lead goes from 52 to 60 at account_task_center (1703 against 1643).
 */
private val account_settings_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_settings", 
  key = "account_settings",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1654, 48
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1602, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1726, 40
    )
    
  ),
)
}

public val Res.string.account_settings: StringResource
  get() = account_settings_resource

/**
 * Forty-three bytes throughout; the next stored entry is account_task_claim_success, at 1747, 1687
 * and 1811.
 */
private val account_task_center_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_center", 
  key = "account_task_center",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1703, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1643, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1767, 43
    )
    
  ),
)
}

public val Res.string.account_task_center: StringResource
  get() = account_task_center_resource

/**
 * Stored after account_task_claimed: en 1802 + 40 + 1 = 1843 and zh-TW 1738 + 40 + 1 = 1779.
 */
private val account_task_claim_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_claim", 
  key = "account_task_claim",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1843, 34
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1779, 34
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1903, 34
    )
    
  ),
)
}

public val Res.string.account_task_claim: StringResource
  get() = account_task_claim_resource

/**
 * en 54 against 50, raising en's lead from 60 to 64 at account_task_claimed (1802 against 1738).
 */
private val account_task_claim_success_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_claim_success", 
  key = "account_task_claim_success",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1747, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1687, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1811, 50
    )
    
  ),
)
}

public val Res.string.account_task_claim_success: StringResource
  get() = account_task_claim_success_resource

/**
 * Forty bytes in all tables; default 1862 is still 124 ahead of zh-TW 1738.
 */
private val account_task_claimed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_claimed", 
  key = "account_task_claimed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1802, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1738, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1862, 40
    )
    
  ),
)
}

public val Res.string.account_task_claimed: StringResource
  get() = account_task_claimed_resource

/**
 * en 48 against 44 brings en's lead from 64 to 68 at account_task_pending (1927 against 1859).
 */
private val account_task_go_complete_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_go_complete", 
  key = "account_task_go_complete",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1878, 48
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1814, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1938, 44
    )
    
  ),
)
}

public val Res.string.account_task_go_complete: StringResource
  get() = account_task_go_complete_resource

/**
 * Here en is the shorter item, 36 bytes against 40, so en's lead falls back to 64 at
 * account_task_reward_label (1964 against 1900).
 */
private val account_task_pending_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_pending", 
  key = "account_task_pending",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1927, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1859, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 1983, 40
    )
    
  ),
)
}

public val Res.string.account_task_pending: StringResource
  get() = account_task_pending_resource

/**
 * Forty-nine bytes in each table; account_task_summary follows at 2014, 1950 and 2074.
 */
private val account_task_reward_label_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_reward_label", 
  key = "account_task_reward_label",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 1964, 49
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1900, 49
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2024, 49
    )
    
  ),
)
}

public val Res.string.account_task_reward_label: StringResource
  get() = account_task_reward_label_resource

/**
 * en 124 bytes against 112 elsewhere; en's lead grows from 64 to 76 at account_title (2139 against
 * 2063).
 */
private val account_task_summary_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_task_summary", 
  key = "account_task_summary",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2014, 124
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 1950, 112
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2074, 112
    )
    
  ),
)
}

public val Res.string.account_task_summary: StringResource
  get() = account_task_summary_resource

/**
 * en 45 against 37; the default successor is the default-only account_unsupported_format at 2225 =
 * 2187 + 37 + 1, while en and zh-TW go on to account_upload_failed at 2185 and 2101.
 */
private val account_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_title", 
  key = "account_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2139, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2063, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2187, 37
    )
    
  ),
)
}

public val Res.string.account_title: StringResource
  get() = account_title_resource

/**
 * Default-only, bytes 2225 to 2286; its 62 bytes plus the step lift the default lead over zh-TW
 * from 124 to 187, as account_upload_failed shows (2288 against 2101), and en and zh-TW locales
 * both resolve to this item.
 */
private val account_unsupported_format_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_unsupported_format", 
  key = "account_unsupported_format",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2225, 62
    )
    
  ),
)
}

/**
 * Like the other single-item resources, this getter's value has no locale-specific text to choose.
 */
public val Res.string.account_unsupported_format: StringResource
  get() = account_unsupported_format_resource

/**
 * en 49 against 45; en's next entry, account_username, starts at 2235 = 2185 + 49 + 1.
 */
private val account_upload_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_upload_failed", 
  key = "account_upload_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2185, 49
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2101, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2288, 45
    )
    
  ),
)
}

public val Res.string.account_upload_failed: StringResource
  get() = account_upload_failed_resource

/**
 * As with account_mobile_hint, the default item (36 bytes) matches en rather than zh-TW (44
 * bytes), so the default lead drops by 8 to 179: account_verify_code is at 2371 in default and
 * 2192 in zh-TW. That 179-byte gap holds for every entry after this one.
 */
private val account_username_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_username", 
  key = "account_username",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2235, 36
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2147, 44
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2334, 36
    )
    
  ),
)
}

public val Res.string.account_username: StringResource
  get() = account_username_resource

/**
 * en 51 against 39; en's lead over zh-TW climbs from 80 to 92 at app_preferences (2324 against
 * 2232).
 */
private val account_verify_code_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:account_verify_code", 
  key = "account_verify_code",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2272, 51
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2192, 39
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2371, 39
    )
    
  ),
)
}

public val Res.string.account_verify_code: StringResource
  get() = account_verify_code_resource

/**
 * Thirty-nine bytes in each table; cancel follows at 2364, 2272 and 2451.
 */
private val app_preferences_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:app_preferences", 
  key = "app_preferences",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2324, 39
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2232, 39
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2411, 39
    )
    
  ),
)
}

public val Res.string.app_preferences: StringResource
  get() = app_preferences_resource

/**
 * Twenty-two bytes in every table, bytes 2364 to 2385 in en; the next stored entry there is
 * change_password_confirm_hint at 2387.
 */
private val cancel_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:cancel", 
  key = "cancel",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2364, 22
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2272, 22
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2451, 22
    )
    
  ),
)
}

public val Res.string.cancel: StringResource
  get() = cancel_resource

/**
 * Sixty-four bytes in all three, so en's lead of 92 is unchanged at change_password_hint (2452
 * against 2360).
 */
private val change_password_confirm_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_confirm_hint", 
  key = "change_password_confirm_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2387, 64
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2295, 64
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2474, 64
    )
    
  ),
)
}

public val Res.string.change_password_confirm_hint: StringResource
  get() = change_password_confirm_hint_resource

/**
 * en 124 against 88, a 36-byte difference that moves en's lead to 128 at change_password_mismatch
 * (2577 against 2449).
 */
private val change_password_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_hint", 
  key = "change_password_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2452, 124
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2360, 88
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2539, 88
    )
    
  ),
)
}

public val Res.string.change_password_hint: StringResource
  get() = change_password_hint_resource

/**
 * en is 8 bytes shorter here (64 against 72), so en's lead is 120 at change_password_new_hint
 * (2642 against 2522).
 */
private val change_password_mismatch_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_mismatch", 
  key = "change_password_mismatch",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2577, 64
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2449, 72
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2628, 72
    )
    
  ),
)
}

public val Res.string.change_password_mismatch: StringResource
  get() = change_password_mismatch_resource

/**
 * en 76 against 72; en's lead is 124 at change_password_old_hint (2719 against 2595).
 */
private val change_password_new_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_new_hint", 
  key = "change_password_new_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2642, 76
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2522, 72
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2701, 72
    )
    
  ),
)
}

public val Res.string.change_password_new_hint: StringResource
  get() = change_password_new_hint_resource

/**
 * en 96 against 92; change_password_password_min then starts at 2816 in en, which is 2719 + 96 +
 * 1.
 */
private val change_password_old_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_old_hint", 
  key = "change_password_old_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2719, 96
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2595, 92
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2774, 92
    )
    
  ),
)
}

public val Res.string.change_password_old_hint: StringResource
  get() = change_password_old_hint_resource

/**
 * en 88 against 64 widens en's lead from 128 to 152 at change_password_submit (2905 against 2753).
 */
private val change_password_password_min_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_password_min", 
  key = "change_password_password_min",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2816, 88
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2688, 64
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2867, 64
    )
    
  ),
)
}

public val Res.string.change_password_password_min: StringResource
  get() = change_password_password_min_resource

/**
 * Thirty-eight bytes in each table; change_password_title follows at 2944, 2792 and 2971.
 */
private val change_password_submit_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_submit", 
  key = "change_password_submit",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2905, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2753, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2932, 38
    )
    
  ),
)
}

public val Res.string.change_password_submit: StringResource
  get() = change_password_submit_resource

/**
 * en 49 against 45; clear_cache starts at 2994 in en, 2838 in zh-TW and 3017 in default.
 */
private val change_password_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:change_password_title", 
  key = "change_password_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2944, 49
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2792, 45
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 2971, 45
    )
    
  ),
)
}

public val Res.string.change_password_title: StringResource
  get() = change_password_title_resource

/**
 * Thirty-five bytes everywhere; confirm follows at 3030, 2874 and 3053.
 */
private val clear_cache_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:clear_cache", 
  key = "clear_cache",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 2994, 35
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2838, 35
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3017, 35
    )
    
  ),
)
}

public val Res.string.clear_cache: StringResource
  get() = clear_cache_resource

/**
 * en's 19 bytes is the smallest size of any item in this file, against 23 for the others;
 * daily_checkin starts at 3050 in en, which is 3030 + 19 + 1.
 */
private val confirm_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:confirm", 
  key = "confirm",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3030, 19
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2874, 23
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3053, 23
    )
    
  ),
)
}

public val Res.string.confirm: StringResource
  get() = confirm_resource

/**
 * en 41 against 37; the next stored entry in each table is deletion_apply_countdown, not
 * deletion_apply: en 3050 + 41 + 1 = 3092.
 */
private val daily_checkin_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:daily_checkin", 
  key = "daily_checkin",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3050, 41
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2898, 37
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3077, 37
    )
    
  ),
)
}

public val Res.string.daily_checkin: StringResource
  get() = daily_checkin_resource

/**
 * Stored after deletion_apply_countdown: en 3092 + 64 + 1 = 3157 and zh-TW 2936 + 76 + 1 = 3013;
 * en is 54 bytes against 46.
 */
private val deletion_apply_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_apply", 
  key = "deletion_apply",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3157, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3013, 46
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3192, 46
    )
    
  ),
)
}

public val Res.string.deletion_apply: StringResource
  get() = deletion_apply_resource

/**
 * en is the shorter item here (64 against 76), so en's lead over zh-TW is 156 at this entry (3092
 * against 2936) but 144 at deletion_apply (3157 against 3013).
 */
private val deletion_apply_countdown_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_apply_countdown", 
  key = "deletion_apply_countdown",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3092, 64
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 2936, 76
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3115, 76
    )
    
  ),
)
}

public val Res.string.deletion_apply_countdown: StringResource
  get() = deletion_apply_countdown_resource

/**
 * en 132 against 108; its en span 3212 to 3343 puts deletion_blocked_title at 3345.
 */
private val deletion_blocked_default_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_blocked_default", 
  key = "deletion_blocked_default",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3212, 132
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3060, 108
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3239, 108
    )
    
  ),
)
}

public val Res.string.deletion_blocked_default: StringResource
  get() = deletion_blocked_default_resource

/**
 * Sixty-two bytes in each table; en's lead over zh-TW is 176 here (3345 against 3169), 24 more
 * than at deletion_blocked_default because of that entry's longer en text.
 */
private val deletion_blocked_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_blocked_title", 
  key = "deletion_blocked_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3345, 62
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3169, 62
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3348, 62
    )
    
  ),
)
}

public val Res.string.deletion_blocked_title: StringResource
  get() = deletion_blocked_title_resource

/**
 * en 61 against 53, lifting en's lead to 184 at deletion_cancel_failed (3470 against 3286).
 */
private val deletion_cancel_apply_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_cancel_apply", 
  key = "deletion_cancel_apply",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3408, 61
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3232, 53
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3411, 53
    )
    
  ),
)
}

public val Res.string.deletion_cancel_apply: StringResource
  get() = deletion_cancel_apply_resource

/**
 * en 50 against 46; deletion_cancel_message follows at 3521, 3333 and 3512.
 */
private val deletion_cancel_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_cancel_failed", 
  key = "deletion_cancel_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3470, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3286, 46
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3465, 46
    )
    
  ),
)
}

public val Res.string.deletion_cancel_failed: StringResource
  get() = deletion_cancel_failed_resource

/**
 * en is 123 bytes, 4 fewer than the 127 of the others, so en's lead shrinks from 188 to 184 at
 * deletion_cancel_success (3645 against 3461).
 */
private val deletion_cancel_message_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_cancel_message", 
  key = "deletion_cancel_message",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3521, 123
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3333, 127
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3512, 127
    )
    
  ),
)
}

public val Res.string.deletion_cancel_message: StringResource
  get() = deletion_cancel_message_resource

/**
 * Sixty-seven bytes in all tables; the next stored entry is deletion_confirm_cancel at 3713, 3529
 * and 3708, ahead of deletion_confirm.
 */
private val deletion_cancel_success_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_cancel_success", 
  key = "deletion_cancel_success",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3645, 67
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3461, 67
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3640, 67
    )
    
  ),
)
}

public val Res.string.deletion_cancel_success: StringResource
  get() = deletion_cancel_success_resource

/**
 * Stored after deletion_confirm_cancel: default 3756 = 3708 + 47 + 1; en is 48 bytes against 40.
 */
private val deletion_confirm_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_confirm", 
  key = "deletion_confirm",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3765, 48
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3577, 40
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3756, 40
    )
    
  ),
)
}

public val Res.string.deletion_confirm: StringResource
  get() = deletion_confirm_resource

/**
 * en 51 against 47; en's lead over zh-TW is 184 here and 188 at deletion_confirm (3765 against
 * 3577).
 */
private val deletion_confirm_cancel_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_confirm_cancel", 
  key = "deletion_confirm_cancel",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3713, 51
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3529, 47
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3708, 47
    )
    
  ),
)
}

public val Res.string.deletion_confirm_cancel: StringResource
  get() = deletion_confirm_cancel_resource

/**
 * en 87 against 71; en's lead is 196 here (3814 against 3618) and 212 at deletion_days_left (3902
 * against 3690).
 */
private val deletion_cooldown_remaining_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_cooldown_remaining", 
  key = "deletion_cooldown_remaining",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3814, 87
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3618, 71
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3797, 71
    )
    
  ),
)
}

public val Res.string.deletion_cooldown_remaining: StringResource
  get() = deletion_cooldown_remaining_resource

/**
 * en 46 against 42; deletion_days_unit follows at 3949, 3733 and 3912.
 */
private val deletion_days_left_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_days_left", 
  key = "deletion_days_left",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3902, 46
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3690, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3869, 42
    )
    
  ),
)
}

public val Res.string.deletion_days_left: StringResource
  get() = deletion_days_left_resource

/**
 * Thirty-eight bytes in every table; its en span is 3949 to 3986, so deletion_password_hint starts
 * at 3988.
 */
private val deletion_days_unit_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_days_unit", 
  key = "deletion_days_unit",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3949, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3733, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3912, 38
    )
    
  ),
)
}

public val Res.string.deletion_days_unit: StringResource
  get() = deletion_days_unit_resource

/**
 * One hundred forty-two bytes in all three tables, the largest size of any item in this file.
 */
private val deletion_password_hint_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_password_hint", 
  key = "deletion_password_hint",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 3988, 142
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3772, 142
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 3951, 142
    )
    
  ),
)
}

public val Res.string.deletion_password_hint: StringResource
  get() = deletion_password_hint_resource

/**
 * en 80 against 72; en's lead goes from 216 to 224 at deletion_pending_title (4212 against 3988).
 */
private val deletion_pending_message_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_pending_message", 
  key = "deletion_pending_message",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4131, 80
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3915, 72
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4094, 72
    )
    
  ),
)
}

public val Res.string.deletion_pending_message: StringResource
  get() = deletion_pending_message_resource

/**
 * en 54 against 58, so en's lead falls to 220 at deletion_process_title (4267 against 4047).
 */
private val deletion_pending_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_pending_title", 
  key = "deletion_pending_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4212, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 3988, 58
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4167, 58
    )
    
  ),
)
}

public val Res.string.deletion_pending_title: StringResource
  get() = deletion_pending_title_resource

/**
 * Fifty-four bytes everywhere; deletion_read_carefully follows at 4322, 4102 and 4281.
 */
private val deletion_process_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_process_title", 
  key = "deletion_process_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4267, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4047, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4226, 54
    )
    
  ),
)
}

public val Res.string.deletion_process_title: StringResource
  get() = deletion_process_title_resource

/**
 * en 83 against 63, adding 20 to en's lead: 240 at deletion_reason_blocked (4406 against 4166).
 */
private val deletion_read_carefully_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_read_carefully", 
  key = "deletion_read_carefully",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4322, 83
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4102, 63
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4281, 63
    )
    
  ),
)
}

public val Res.string.deletion_read_carefully: StringResource
  get() = deletion_read_carefully_resource

/**
 * en 99 against 83; deletion_reason_is_admin follows at 4506, 4250 and 4429.
 */
private val deletion_reason_blocked_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_reason_blocked", 
  key = "deletion_reason_blocked",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4406, 99
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4166, 83
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4345, 83
    )
    
  ),
)
}

public val Res.string.deletion_reason_blocked: StringResource
  get() = deletion_reason_blocked_resource

/**
 * en is shorter here (84 against 88); en's lead is 256 at this entry and 252 at
 * deletion_reason_no_password (4591 against 4339).
 */
private val deletion_reason_is_admin_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_reason_is_admin", 
  key = "deletion_reason_is_admin",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4506, 84
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4250, 88
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4429, 88
    )
    
  ),
)
}

public val Res.string.deletion_reason_is_admin: StringResource
  get() = deletion_reason_is_admin_resource

/**
 * en 103 against 115, 12 bytes shorter, so en's lead drops to 240 at deletion_reason_open_tickets
 * (4695 against 4455).
 */
private val deletion_reason_no_password_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_reason_no_password", 
  key = "deletion_reason_no_password",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4591, 103
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4339, 115
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4518, 115
    )
    
  ),
)
}

public val Res.string.deletion_reason_no_password: StringResource
  get() = deletion_reason_no_password_resource

/**
 * en 100 against 108; en's lead is 232 at deletion_request_submitted (4796 against 4564).
 */
private val deletion_reason_open_tickets_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_reason_open_tickets", 
  key = "deletion_reason_open_tickets",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4695, 100
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4455, 108
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4634, 108
    )
    
  ),
)
}

public val Res.string.deletion_reason_open_tickets: StringResource
  get() = deletion_reason_open_tickets_resource

/**
 * en 126 against 134, so en's lead is 224 at deletion_scheduled_at (4923 against 4699).
 */
private val deletion_request_submitted_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_request_submitted", 
  key = "deletion_request_submitted",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4796, 126
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4564, 134
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4743, 134
    )
    
  ),
)
}

public val Res.string.deletion_request_submitted: StringResource
  get() = deletion_request_submitted_resource

/**
 * Fifty-three bytes in every table; deletion_status_unavailable follows at 4977, 4753 and 4932.
 */
private val deletion_scheduled_at_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_scheduled_at", 
  key = "deletion_scheduled_at",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4923, 53
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4699, 53
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4878, 53
    )
    
  ),
)
}

public val Res.string.deletion_scheduled_at: StringResource
  get() = deletion_scheduled_at_resource

/**
 * en 75 against 67; en's lead grows to 232 at deletion_step_cancel (5053 against 4821).
 */
private val deletion_status_unavailable_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_status_unavailable", 
  key = "deletion_status_unavailable",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 4977, 75
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4753, 67
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 4932, 67
    )
    
  ),
)
}

public val Res.string.deletion_status_unavailable: StringResource
  get() = deletion_status_unavailable_resource

/**
 * en 100 against 72, a 28-byte difference giving en a 260-byte lead at deletion_step_cooldown
 * (5154 against 4894).
 */
private val deletion_step_cancel_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_step_cancel", 
  key = "deletion_step_cancel",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5053, 100
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4821, 72
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5000, 72
    )
    
  ),
)
}

public val Res.string.deletion_step_cancel: StringResource
  get() = deletion_step_cancel_resource

/**
 * en 98 against 70; en's lead is 288 at deletion_step_finalize (5253 against 4965).
 */
private val deletion_step_cooldown_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_step_cooldown", 
  key = "deletion_step_cooldown",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5154, 98
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4894, 70
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5073, 70
    )
    
  ),
)
}

public val Res.string.deletion_step_cooldown: StringResource
  get() = deletion_step_cooldown_resource

/**
 * en 122 against 86, a 36-byte difference tied with change_password_hint for the widest in this
 * file; en's lead reaches 324 at deletion_submit_failed (5376 against 5052).
 */
private val deletion_step_finalize_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_step_finalize", 
  key = "deletion_step_finalize",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5253, 122
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 4965, 86
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5144, 86
    )
    
  ),
)
}

public val Res.string.deletion_step_finalize: StringResource
  get() = deletion_step_finalize_resource

/**
 * en 50 against 46; deletion_title follows at 5427, 5099 and 5278.
 */
private val deletion_submit_failed_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_submit_failed", 
  key = "deletion_submit_failed",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5376, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5052, 46
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5231, 46
    )
    
  ),
)
}

public val Res.string.deletion_submit_failed: StringResource
  get() = deletion_submit_failed_resource

/**
 * en 42 against 38; deletion_warning follows at 5470, 5138 and 5317.
 */
private val deletion_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_title", 
  key = "deletion_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5427, 42
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5099, 38
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5278, 38
    )
    
  ),
)
}

public val Res.string.deletion_title: StringResource
  get() = deletion_title_resource

/**
 * en 128 against 116; the next stored entry is devices_confirm_kick_action (5599, 5255, 5434),
 * while devices_confirm_kick comes only after the title entry.
 */
private val deletion_warning_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:deletion_warning", 
  key = "deletion_warning",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5470, 128
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5138, 116
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5317, 116
    )
    
  ),
)
}

public val Res.string.deletion_warning: StringResource
  get() = deletion_warning_resource

/**
 * Stored after devices_confirm_kick_title: en 5655 + 54 + 1 = 5710. en is 108 bytes against 112,
 * so en's lead is 352 here (5710 against 5358) and 348 at devices_current (5819 against 5471).
 */
private val devices_confirm_kick_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:devices_confirm_kick", 
  key = "devices_confirm_kick",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5710, 108
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5358, 112
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5537, 112
    )
    
  ),
)
}

public val Res.string.devices_confirm_kick: StringResource
  get() = devices_confirm_kick_resource

/**
 * en 55 against 51; devices_confirm_kick_title follows at 5655, 5307 and 5486.
 */
private val devices_confirm_kick_action_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:devices_confirm_kick_action", 
  key = "devices_confirm_kick_action",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5599, 55
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5255, 51
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5434, 51
    )
    
  ),
)
}

public val Res.string.devices_confirm_kick_action: StringResource
  get() = devices_confirm_kick_action_resource

/**
 * en 54 against 50; en's lead over zh-TW is 348 here (5655 against 5307) and 352 at
 * devices_confirm_kick.
 */
private val devices_confirm_kick_title_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:devices_confirm_kick_title", 
  key = "devices_confirm_kick_title",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5655, 54
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5307, 50
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5486, 50
    )
    
  ),
)
}

public val Res.string.devices_confirm_kick_title: StringResource
  get() = devices_confirm_kick_title_resource

/**
 * The last declared resource and, in all three tables, the entry with the highest offset: en bytes
 * 5819 to 5861, zh-TW 5471 to 5509 and default 5650 to 5688.
 */
private val devices_current_resource: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:devices_current", 
  key = "devices_current",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 5819, 43
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      setOf(LanguageQualifier("zh"),RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 5471, 39
    )
    ,
    org.jetbrains.compose.resources.ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 5650, 39
    )
    
  ),
)
}

public val Res.string.devices_current: StringResource
  get() = devices_current_resource

/**
 * Fills the caller's map with one entry per resource declared above, keyed by the same string each
 * StringResource carries as its key. Reading each Res.string getter builds its lazy value, so once
 * this returns every resource here exists. map.put replaces an existing entry with the same key,
 * so a second call, or a map that already holds these keys, still ends with one entry per key.
 * Callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Puts follow the declaration order; an insertion-ordered map keeps this sequence, while other
  // map types may not.
  map.put("about", Res.string.about)
  map.put("account_avatar", Res.string.account_avatar)
  map.put("account_avatar_hint", Res.string.account_avatar_hint)
  map.put("account_avatar_pending", Res.string.account_avatar_pending)
  map.put("account_avatar_updated", Res.string.account_avatar_updated)
  map.put("account_bind_failed", Res.string.account_bind_failed)
  map.put("account_bind_phone", Res.string.account_bind_phone)
  map.put("account_bind_success", Res.string.account_bind_success)
  map.put("account_change_avatar", Res.string.account_change_avatar)
  map.put("account_change_password", Res.string.account_change_password)
  map.put("account_confirm_bind", Res.string.account_confirm_bind)
  // Default-only resources are registered like the rest; the map records no locale coverage, only
  // the key and the resource.
  map.put("account_crop_failed", Res.string.account_crop_failed)
  map.put("account_delete", Res.string.account_delete)
  // The literal key here must equal the key inside the resource, or a lookup by the stored key
  // string would not match the resource's own key.
  map.put("account_delete_confirm_message", Res.string.account_delete_confirm_message)
  map.put("account_delete_confirm_title", Res.string.account_delete_confirm_title)
  map.put("account_family_name", Res.string.account_family_name)
  map.put("account_full_name", Res.string.account_full_name)
  map.put("account_gender", Res.string.account_gender)
  map.put("account_gender_female", Res.string.account_gender_female)
  map.put("account_gender_male", Res.string.account_gender_male)
  map.put("account_gender_unknown", Res.string.account_gender_unknown)
  map.put("account_given_name", Res.string.account_given_name)
  map.put("account_load_failed", Res.string.account_load_failed)
  map.put("account_mobile_hint", Res.string.account_mobile_hint)
  map.put("account_nickname", Res.string.account_nickname)
  map.put("account_nickname_hint", Res.string.account_nickname_hint)
  map.put("account_password", Res.string.account_password)
  map.put("account_phone", Res.string.account_phone)
  map.put("account_phone_unbound", Res.string.account_phone_unbound)
  map.put("account_save", Res.string.account_save)
  map.put("account_save_failed", Res.string.account_save_failed)
  map.put("account_save_success", Res.string.account_save_success)
  map.put("account_section_basic_info", Res.string.account_section_basic_info)
  map.put("account_section_contact", Res.string.account_section_contact)
  map.put("account_section_security", Res.string.account_section_security)
  map.put("account_send_code", Res.string.account_send_code)
  map.put("account_send_code_success", Res.string.account_send_code_success)
  map.put("account_send_failed", Res.string.account_send_failed)
  map.put("account_settings", Res.string.account_settings)
  map.put("account_task_center", Res.string.account_task_center)
  map.put("account_task_claim", Res.string.account_task_claim)
  map.put("account_task_claim_success", Res.string.account_task_claim_success)
  map.put("account_task_claimed", Res.string.account_task_claimed)
  map.put("account_task_go_complete", Res.string.account_task_go_complete)
  map.put("account_task_pending", Res.string.account_task_pending)
  map.put("account_task_reward_label", Res.string.account_task_reward_label)
  map.put("account_task_summary", Res.string.account_task_summary)
  map.put("account_title", Res.string.account_title)
  // Registered with its single unqualified item, exactly as the three-item resources are.
  map.put("account_unsupported_format", Res.string.account_unsupported_format)
  map.put("account_upload_failed", Res.string.account_upload_failed)
  map.put("account_username", Res.string.account_username)
  map.put("account_verify_code", Res.string.account_verify_code)
  map.put("app_preferences", Res.string.app_preferences)
  map.put("cancel", Res.string.cancel)
  map.put("change_password_confirm_hint", Res.string.change_password_confirm_hint)
  map.put("change_password_hint", Res.string.change_password_hint)
  map.put("change_password_mismatch", Res.string.change_password_mismatch)
  map.put("change_password_new_hint", Res.string.change_password_new_hint)
  map.put("change_password_old_hint", Res.string.change_password_old_hint)
  map.put("change_password_password_min", Res.string.change_password_password_min)
  map.put("change_password_submit", Res.string.change_password_submit)
  map.put("change_password_title", Res.string.change_password_title)
  map.put("clear_cache", Res.string.clear_cache)
  map.put("confirm", Res.string.confirm)
  map.put("daily_checkin", Res.string.daily_checkin)
  map.put("deletion_apply", Res.string.deletion_apply)
  map.put("deletion_apply_countdown", Res.string.deletion_apply_countdown)
  map.put("deletion_blocked_default", Res.string.deletion_blocked_default)
  map.put("deletion_blocked_title", Res.string.deletion_blocked_title)
  map.put("deletion_cancel_apply", Res.string.deletion_cancel_apply)
  map.put("deletion_cancel_failed", Res.string.deletion_cancel_failed)
  map.put("deletion_cancel_message", Res.string.deletion_cancel_message)
  map.put("deletion_cancel_success", Res.string.deletion_cancel_success)
  map.put("deletion_confirm", Res.string.deletion_confirm)
  map.put("deletion_confirm_cancel", Res.string.deletion_confirm_cancel)
  map.put("deletion_cooldown_remaining", Res.string.deletion_cooldown_remaining)
  map.put("deletion_days_left", Res.string.deletion_days_left)
  map.put("deletion_days_unit", Res.string.deletion_days_unit)
  map.put("deletion_password_hint", Res.string.deletion_password_hint)
  map.put("deletion_pending_message", Res.string.deletion_pending_message)
  map.put("deletion_pending_title", Res.string.deletion_pending_title)
  map.put("deletion_process_title", Res.string.deletion_process_title)
  map.put("deletion_read_carefully", Res.string.deletion_read_carefully)
  map.put("deletion_reason_blocked", Res.string.deletion_reason_blocked)
  map.put("deletion_reason_is_admin", Res.string.deletion_reason_is_admin)
  map.put("deletion_reason_no_password", Res.string.deletion_reason_no_password)
  map.put("deletion_reason_open_tickets", Res.string.deletion_reason_open_tickets)
  map.put("deletion_request_submitted", Res.string.deletion_request_submitted)
  map.put("deletion_scheduled_at", Res.string.deletion_scheduled_at)
  map.put("deletion_status_unavailable", Res.string.deletion_status_unavailable)
  map.put("deletion_step_cancel", Res.string.deletion_step_cancel)
  map.put("deletion_step_cooldown", Res.string.deletion_step_cooldown)
  map.put("deletion_step_finalize", Res.string.deletion_step_finalize)
  map.put("deletion_submit_failed", Res.string.deletion_submit_failed)
  map.put("deletion_title", Res.string.deletion_title)
  map.put("deletion_warning", Res.string.deletion_warning)
  map.put("devices_confirm_kick", Res.string.devices_confirm_kick)
  map.put("devices_confirm_kick_action", Res.string.devices_confirm_kick_action)
  map.put("devices_confirm_kick_title", Res.string.devices_confirm_kick_title)
  // Last entry; a resource added above needs its own put here too, or lookups through this map
  // will not find its key.
  map.put("devices_current", Res.string.devices_current)
}
