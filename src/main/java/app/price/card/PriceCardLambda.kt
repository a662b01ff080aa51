/*
 * Renders one of two Compose UIs from a single lambda object, chosen by variant. Each constructor
 * fills variant and the three untyped value fields, and invoke casts those fields back to the
 * types that constructor stored, so a field's meaning depends on which constructor ran. Variant 0
 * draws a lazy column whose content lambda is kept in the composer and rebuilt only when its
 * inputs change. Variant 1 emits a box holding a close icon and a column with a title and four
 * icon-and-text rows, the last being clickable link text. Both paths read the changed bits and
 * skip their body when the composer allows it.
 */
package app.price.card

import androidx.compose.foundation.layout.VerticalAlignElement
import com.app.tgtg.model.remote.payment.Price
import composeutil.ComposerGuard
import foundationtext.ClickableTexts
import functions.ComposableFunction
import graphics.ColorRes
import handlers.ComposerOutlines
import handlers.OpenLinkOnClick
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import layout.RowLayout
import links.LinkTexts
import listing.SelectionState
import material.TextComposable
import node.NodeSetters
import outline.LambdaFactory
import platform.PlatformLocals
import platform.SemanticsKey
import platform.UrlHolder
import pricing.PriceFormatter
import resources.PainterResources
import resources.StringResources
import androidx.compose.runtime.Applier
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.text.style.TextDecoration
import text.FontFamilyRef
import androidx.compose.ui.text.SpanStyle
import app.ui.AppColors
import app.ui.Typography
import androidx.compose.ui.Alignment
import ui.ModifierCompanion
import app.common.ContextUtils

/**
 * Holds the captured arguments of one composable lambda. invoke is the only entry point and only
 * reads the fields, which are all val, so the same instance can be invoked again on every
 * recomposition.
 */
class PriceCardLambda : ComposableFunction {
    // 0: list content, 1: price card
    val variant: Int
    /**
     * Holds the item list for variant 0 and the Price for variant 1. invoke casts it back by
     * variant, so a value of the wrong type fails with ClassCastException.
     */
    val primaryValue: Any?
    val secondaryValue: Any?
    val tertiaryValue: Any?
    val flag: Boolean
    /**
     * Variant 0 passes it into ListContent and compares it for invalidation. Variant 1 passes it
     * to ModifierFactory for the close icon's modifier.
     */
    val onClick: Function0<*>

    /**
     * The parameter order differs from the field order: items goes to primaryValue and state to
     * secondaryValue, which matches the casts in invoke's variant 0 branch.
     */
    constructor(state: SelectionState, items: List<*>, onClick: Function0<*>, onSelect: Function1<*, *>, flag: Boolean) {
        variant = 0
        primaryValue = items
        secondaryValue = state
        tertiaryValue = onSelect
        this.flag = flag
        this.onClick = onClick
    }

    /**
     * Price, label and link target fill the three value fields in that order. The variant 1 branch
     * of invoke reads them back as nullable types.
     */
    constructor(onClick: Function0<*>, flag: Boolean, price: Price, label: String, linkTarget: String?) {
        variant = 1
        this.onClick = onClick
        this.flag = flag
        primaryValue = price
        secondaryValue = label
        tertiaryValue = linkTarget
    }

    /**
     * receiver is read only in variant 0, where it must be PaddingValues. changedArg must be a
     * Number holding the changed bits. Both branches return Unit, whether they composed or
     * skipped.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The composer's empty sentinel marks a slot with nothing stored yet. This forces the
        // first build of each cached lambda below.
        val empty = ComposerCompanion.empty
        val modifierCompanion = ModifierCompanion.instance
        // The fields are copied to locals once, and the branches below read only these copies,
        // apart from the ListContent call.
        val kind = variant
        val flagValue = flag
        val clickAction = onClick
        val tertiary = tertiaryValue
        val secondary = secondaryValue
        val primary = primaryValue
        when (kind) {
            0 -> {
                // A receiver that is not PaddingValues fails this cast before anything is
                // composed.
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // When neither bit of mask 6 is set, the caller gave no change info about padding,
                // so it is compared here. A change ORs in 4 and no change ORs in 2. For example,
                // changedFlags 16 with unchanged padding gives dirty 18.
                val dirty = if ((6 and changedFlags) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and skipping needs exactly bits 1 and 4. Dirty
                // 18 skips when the composer is skipping. Dirty 20, from changed padding, masks to
                // 16 and recomposes, and so does dirty 2, which comes from changedFlags 0.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.a_2.e(modifierCompanion, AppColors.backgroundColor, ColorRes.rectangleShape),
                            padding
                        ).then(androidx.compose.foundation.layout.e_2.c)
                    )
                    // The lazy column centres its items horizontally.
                    val centerHorizontally = Alignment.centerHorizontally
                    val composerImpl = composer as ComposerImpl
                    // The replace group brackets the read and write of the cached content lambda,
                    // so that value keeps a fixed slot position between recompositions.
                    composerImpl.startReplaceGroup(-1769787142)
                    val items = primary as List<*>
                    val itemsChanged = composerImpl.changedInstance(items)
                    val state = secondary as SelectionState
                    // items and state are compared by instance, so a new list with equal contents
                    // still rebuilds the content. onSelect, the flag and clickAction go through
                    // changed, which compares by equality.
                    val stateChanged = itemsChanged or composerImpl.changedInstance(state)
                    val onSelect = tertiary as Function1<*, *>
                    val invalid = stateChanged or composerImpl.changed(onSelect) or composerImpl.changed(flagValue) or
                        composerImpl.changed(clickAction)
                    var content = composerImpl.rememberedValue()
                    // The content lambda is rebuilt when any input changed or nothing is stored
                    // yet. Otherwise the stored instance is reused, so lazyColumn receives the
                    // same object as before.
                    if (invalid || content === empty) {
                        content = ListContent(state, items, onClick, onSelect, this.flag)
                        composerImpl.updateRememberedValue(content)
                    }
                    // The stored value is cast back as a one-argument function, because lazyColumn
                    // takes it as its content parameter.
                    val contentFunction = content as Function1<*, *>
                    // Closes the replace group opened above before lazyColumn emits anything, so
                    // the group holds only the cached lambda.
                    composerImpl.endGroup(false)
                    // Besides the modifier, only the horizontal centring and the cached content
                    // are non-default arguments. The trailing integers are passed through to
                    // lazyColumn unchanged.
                    ComposerGuard.lazyColumn(modifier, null, null, false, null, centerHorizontally, null, false,
                        contentFunction, composerImpl, 196608, 222)
                }
                // Unit is returned on both the skip path and the compose path.
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // Mask 0x11 keeps bits 0 and 4. Only a value that masks to 16 can skip, and only
                // while the composer is skipping. For example, 0 masks to 0 and 17 masks to 17, so
                // both recompose.
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.e_2.a
                    val boxModifier = androidx.compose.foundation.layout.e_2.q(fillWidth)
                    // All three values are cast as nullable, so a null price, label or link target
                    // reaches the code below without failing the cast.
                    val price = primary as Price?
                    val label = secondary as String?
                    val linkTarget = tertiary as String?
                    val boxPolicy = BoxLayout.maybeCachedBoxMeasurePolicy(Alignment.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and composition locals are captured before the node starts and
                    // are written to it right after. Every node below repeats this pattern.
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    // The modifier is materialized against the composer before the node is created
                    // or reused, so that node gets the resolved form.
                    val boxMaterialized = ComposeHelpers.materializeModifier(composer, boxModifier)
                    val constructor = NodeSetters.constructor
                    // validApplier is computed once and checked before each of the six nodes
                    // emitted below. A wrong applier is passed to invalidApplier.
                    val validApplier = composerImpl.applier is Applier
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    // On the first composition a new node is created from constructor. On later
                    // passes the existing node is reused and only its properties are refreshed.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // updateNode writes the measure policy, then the locals, then the modifier,
                    // each through its setter. Every node below uses the same order.
                    ComposeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setResolvedCompositionLocals
                    ComposeHelpers.updateNode(composer, boxLocals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when inserting or when the stored value differs from
                    // the current hash, so an unchanged node skips this write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        LambdaFactory.setCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.updateNode(composer, boxMaterialized, setModifier)

                    // Close icon in the top end corner
                    val closeModifier = androidx.compose.foundation.layout.b_2.a.a(
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, ComposeHelpers.dimensionResource(2131166122, composer)),
                        Alignment.topEnd
                    )
                    // The value 8 and clickAction are passed to ModifierFactory. composed then
                    // applies the result to the close icon's modifier with no inspector info.
                    val closeFactory = ModifierFactory(8, clickAction)
                    val closeClickable = ComposeHelpers.composed(closeModifier, SemanticsKey.noInspectorInfo, closeFactory)
                    androidx.compose.foundation.a_2.c(PainterResources.painterResource(2131231687, composer, 6), null,
                        closeClickable, null, null, 0.0f, null, composer, 48, 120)

                    // The column modifier starts from the same fillWidth source as the box
                    // modifier, and four padding values are then added to it.
                    val columnBase = androidx.compose.foundation.layout.e_2.q(fillWidth)
                    // Three of the four padding arguments read resource 2131166125, and only the
                    // second reads a different one, so changing 2131166125 moves three edges at
                    // once.
                    val horizontalPadding = ComposeHelpers.dimensionResource(2131166125, composer)
                    val endPadding = ComposeHelpers.dimensionResource(2131166125, composer)
                    val columnModifier = androidx.compose.foundation.layout.a_2.s(columnBase, horizontalPadding,
                        ComposeHelpers.dimensionResource(2131166129, composer), endPadding,
                        ComposeHelpers.dimensionResource(2131166125, composer))
                    // Children stack from the top and align to the start edge. The title and all
                    // four rows are children of this column.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeHelpers.materializeModifier(composer, columnModifier)
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        LambdaFactory.setCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, columnMaterialized, setModifier)

                    // The title text takes fillWidth as its modifier and uses the title style in
                    // the shared text colour.
                    val title = StringResources.stringResource(2132018438, composer)
                    val titleStyle = Typography.titleStyle
                    // textColor is read once and reused for the title and for every row text
                    // below.
                    val textColor = AppColors.textColor
                    TextComposable.text(title, fillWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        FontFamilyRef.styled(3, 16744446, textColor, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
                        composer, 48, 0, 65532)

                    // Price row
                    val priceRowModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.q(fillWidth),
                        0.0f, ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 0.0f, 13)
                    // The four rows below are built the same way: the same modifier recipe, a row
                    // policy with start arrangement and top alignment, an icon, and then text
                    // centred vertically. Each row ends with endGroup(true).
                    val start = Arrangement.start
                    val top = Alignment.top
                    val priceRowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
                    val priceRowHash = composerImpl.compoundKeyHash
                    val priceRowLocals = composerImpl.currentCompositionLocalMap
                    val priceRowMaterialized = ComposeHelpers.materializeModifier(composer, priceRowModifier)
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composer, priceRowPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, priceRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != priceRowHash) {
                        LambdaFactory.setCompositeKeyHash(priceRowHash, composerImpl, priceRowHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, priceRowMaterialized, setModifier)
                    val priceIconPadding = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 0.0f,
                        ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 11)
                    val centerVertically = Alignment.centerVertically
                    // The icon is centred vertically in the row, even though the row policy aligns
                    // children to the top.
                    val priceIconModifier = LambdaFactory.alignVertically(centerVertically, priceIconPadding)
                    androidx.compose.foundation.a_2.c(PainterResources.painterResource(2131231293, composer, 6), null,
                        priceIconModifier, null, null, 0.0f, null, composer, 48, 120)
                    // The text next to the icon gets its own vertical-centring element, so the
                    // icon and text line up on the same centre.
                    val priceTextAlign = VerticalAlignElement(centerVertically)
                    val pricePattern: String
                    // Each branch has its own replace group key. When flag changes between
                    // recompositions, the composer replaces the group instead of reading the other
                    // branch's slots as its own.
                    if (flagValue) {
                        composerImpl.startReplaceGroup(818956560)
                        pricePattern = StringResources.stringResource(2132018435, composer)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(819107375)
                        pricePattern = StringResources.stringResource(2132018436, composer)
                        composerImpl.endGroup(false)
                    }
                    // The price is first formatted by PriceFormatter.format(price, 1). That result
                    // is then passed as the single argument to n_2.D along with the chosen
                    // pattern. price may be null here, because the field is cast as nullable.
                    val priceText = androidx.activity.n_2.D(arrayOf<Any?>(PriceFormatter.format(price, 1)), 1, pricePattern, "format(...)")
                    val bodyStyle = Typography.bodyStyle
                    TextComposable.text(priceText, priceTextAlign, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        FontFamilyRef.styled(5, 16744446, textColor, 0L, 0L, 0L, null, bodyStyle, null, null, null, null),
                        composer, 0, 0, 65532)
                    // Closes the price row node, so the next row is a sibling inside the column
                    // rather than a child of this row.
                    composerImpl.endGroup(true)

                    // Second info row
                    val secondRowModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.q(fillWidth),
                        0.0f, ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 0.0f, 13)
                    // The row policy is requested again with the same start and top values instead
                    // of reusing priceRowPolicy.
                    val secondRowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
                    val secondRowHash = composerImpl.compoundKeyHash
                    val secondRowLocals = composerImpl.currentCompositionLocalMap
                    val secondRowMaterialized = ComposeHelpers.materializeModifier(composer, secondRowModifier)
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composer, secondRowPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, secondRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != secondRowHash) {
                        LambdaFactory.setCompositeKeyHash(secondRowHash, composerImpl, secondRowHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, secondRowMaterialized, setModifier)
                    val secondIconModifier = LambdaFactory.alignVertically(centerVertically,
                        androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 0.0f,
                            ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 11))
                    androidx.compose.foundation.a_2.c(PainterResources.painterResource(2131231294, composer, 6), null,
                        secondIconModifier, null, null, 0.0f, null, composer, 48, 120)
                    val secondTextAlign = VerticalAlignElement(centerVertically)
                    // Unlike the other rows, this text is a plain string resource with no format
                    // argument.
                    TextComposable.text(StringResources.stringResource(2132018437, composer), secondTextAlign, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        FontFamilyRef.styled(5, 16744446, textColor, 0L, 0L, 0L, null, bodyStyle, null, null, null, null),
                        composer, 0, 0, 65532)
                    // Closes the second row node and returns emission to the column.
                    composerImpl.endGroup(true)

                    // Label row
                    val labelRowModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.q(fillWidth),
                        0.0f, ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 0.0f, 13)
                    // The label row follows the same node sequence as the two rows above.
                    val labelRowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
                    val labelRowHash = composerImpl.compoundKeyHash
                    val labelRowLocals = composerImpl.currentCompositionLocalMap
                    val labelRowMaterialized = ComposeHelpers.materializeModifier(composer, labelRowModifier)
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composer, labelRowPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, labelRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != labelRowHash) {
                        LambdaFactory.setCompositeKeyHash(labelRowHash, composerImpl, labelRowHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, labelRowMaterialized, setModifier)
                    val labelIconModifier = LambdaFactory.alignVertically(centerVertically,
                        androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 0.0f,
                            ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 11))
                    androidx.compose.foundation.a_2.c(PainterResources.painterResource(2131231296, composer, 6), null,
                        labelIconModifier, null, null, 0.0f, null, composer, 48, 120)
                    val labelTextAlign = VerticalAlignElement(centerVertically)
                    // label is the single format argument. Because it is cast as nullable, a null
                    // label is passed on as is.
                    val labelPattern = StringResources.stringResource(2132019172, composer)
                    TextComposable.text(androidx.activity.n_2.D(arrayOf<Any?>(label), 1, labelPattern, "format(...)"), labelTextAlign,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        FontFamilyRef.styled(5, 16744446, textColor, 0L, 0L, 0L, null, bodyStyle, null, null, null, null),
                        composer, 0, 0, 65532)
                    // Closes the label row node, leaving only the link row inside the column.
                    composerImpl.endGroup(true)

                    // Link row
                    val linkRowModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.q(fillWidth),
                        0.0f, ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 0.0f, 13)
                    // The link row also follows the shared row pattern, but its text is clickable
                    // rather than plain.
                    val linkRowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
                    val linkRowHash = composerImpl.compoundKeyHash
                    val linkRowLocals = composerImpl.currentCompositionLocalMap
                    val linkRowMaterialized = ComposeHelpers.materializeModifier(composer, linkRowModifier)
                    if (!validApplier) {
                        ComposerGuard.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composer, linkRowPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, linkRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != linkRowHash) {
                        LambdaFactory.setCompositeKeyHash(linkRowHash, composerImpl, linkRowHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, linkRowMaterialized, setModifier)
                    val linkIconModifier = LambdaFactory.alignVertically(centerVertically,
                        androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 0.0f,
                            ComposeHelpers.dimensionResource(2131166122, composer), 0.0f, 11))
                    androidx.compose.foundation.a_2.c(PainterResources.painterResource(2131231295, composer, 6), null,
                        linkIconModifier, null, null, 0.0f, null, composer, 48, 120)
                    val infoText = StringResources.stringResource(2132019171, composer)
                    // The link span uses the link colour at 16 sp with an underline.
                    val linkStyle = SpanStyle(AppColors.linkColor, ContextUtils.sp(16), null, null, null, null, null, 0L, null, null, null,
                        0L, TextDecoration.underline, null, 61436)
                    // The branch reads a string resource only when linkTarget is null or empty. The group
                    // keeps that conditional composable read from shifting the slots that follow.
                    composerImpl.startReplaceGroup(580746117)
                    // A null or empty link target falls back to a default resource string
                    val linkLabel = if (linkTarget == null) {
                        StringResources.stringResource(2132017826, composer)
                    } else if (linkTarget.length == 0) {
                        StringResources.stringResource(2132017826, composer)
                    } else {
                        linkTarget
                    }
                    // Closes the group that wraps the fallback read, before the annotated string
                    // is built.
                    composerImpl.endGroup(false)
                    // Builds the annotated text from the info string, the link style and the
                    // chosen label.
                    val annotated = LinkTexts.linkAnnotatedString(infoText, linkStyle, linkLabel, composer, 0)
                    // The URI handler is read from the composition local. A different handler
                    // instance rebuilds the click lambda.
                    val uriHandler = composerImpl.consume(PlatformLocals.localUriHandler) as UrlHolder
                    val linkTextAlign = VerticalAlignElement(centerVertically)
                    // This second replace group brackets only the cached click lambda, so it keeps
                    // its own fixed slot.
                    composerImpl.startReplaceGroup(580759329)
                    // annotated is compared by equality and uriHandler by instance. A change in
                    // either, or an empty slot on the first pass, rebuilds the OpenLinkOnClick
                    // lambda.
                    val linkChanged = composerImpl.changed(annotated) or composerImpl.changedInstance(uriHandler)
                    var onTextClick = composerImpl.rememberedValue()
                    if (linkChanged || onTextClick === empty) {
                        onTextClick = OpenLinkOnClick(annotated, uriHandler, 1)
                        composerImpl.updateRememberedValue(onTextClick)
                    }
                    // The stored value is cast back as a one-argument function, which
                    // clickableText takes as its click handler.
                    val clickFunction = onTextClick as Function1<*, *>
                    composerImpl.endGroup(false)
                    // The cached lambda becomes the click handler of the link text, which is
                    // centred vertically in its row.
                    ClickableTexts.clickableText(annotated, linkTextAlign, null, false, 0, 0, null, clickFunction, composer, 0, 124)
                    // Closes the link row, the column and the box
                    ComposerOutlines.endNodes(composerImpl, true, true, true)
                }
                // Unit is returned whether the card was composed or skipped.
                return Unit
            }
        }
    }
}
