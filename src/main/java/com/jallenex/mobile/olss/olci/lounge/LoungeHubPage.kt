package com.jallenex.mobile.olss.olci.lounge

import android.app.Activity
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bumptech.glide.Glide
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Lounge
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityPassenger
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.R as UiComponentR

private const val ROUTE_LOUNGE_LIST = "loungeList"
private const val ROUTE_LOUNGE_DETAIL = "loungeDetail"
private const val ARG_LOUNGE_INDEX = "loungeIndex"

/**
 * The lounge hub's screens: the airport's lounge list, and the details of the lounge picked in it.
 */
@Composable
fun appNavHost(loungeViewModel: LoungeViewModel = viewModel()) {
    val navController = rememberNavController()
    val context = LocalContext.current
    NavHost(navController = navController, startDestination = ROUTE_LOUNGE_LIST) {
        composable(ROUTE_LOUNGE_LIST) {
            LoungeListScreen(
                viewModel = loungeViewModel,
                onBack = { (context as? Activity)?.finish() },
                onLoungeClick = { index -> navController.navigate("$ROUTE_LOUNGE_DETAIL/$index") },
            )
        }
        composable(
            "$ROUTE_LOUNGE_DETAIL/{$ARG_LOUNGE_INDEX}",
            arguments = listOf(navArgument(ARG_LOUNGE_INDEX) { type = NavType.IntType }),
        ) { entry ->
            val lounges by loungeViewModel.lounges.collectAsState()
            val lounge = lounges.getOrNull(entry.arguments?.getInt(ARG_LOUNGE_INDEX) ?: -1)
            if (lounge != null) {
                LoungeDetailScreen(lounge = lounge, onBack = { navController.popBackStack() })
            }
        }
    }
}

/**
 * Skeleton rows shown while the lounge list loads.
 */
@Composable
fun LoungeListLoadingPlaceholder() {
    val titleConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.TEXT)
    val blockConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        repeat(3) {
            Box(modifier = Modifier.fillMaxWidth().height(160.dp)) {
                LoungeSkeletonLambdaB(blockConfig).renderSkeleton()
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
                LoungeSkeletonLambdaD(titleConfig).renderSkeleton()
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun LoungeListScreen(
    viewModel: LoungeViewModel,
    onBack: () -> Unit,
    onLoungeClick: (Int) -> Unit,
) {
    val isLoading by viewModel.isLoading.collectAsState()
    val lounges by viewModel.lounges.collectAsState()
    val eligiblePassengers by viewModel.eligiblePassengers.collectAsState()
    val listState = rememberLazyListState()

    // A new lounge list starts from its first row.
    LaunchedEffect(lounges) {
        ScrollToTopCoroutine(listState)()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white_f9f8f7))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Box(modifier = Modifier.padding(16.dp).clickable { onBack() }) {
            LoungeHubComposables.backIconLambda()
        }
        Text(
            text = viewModel.airportCode,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.grey_2d2d2d),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 32.sp
        )
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            item(content = LoungeHubComposables.spacer24Lambda)
            if (isLoading) {
                item(content = LoungeHubComposables.loungeContentLambda)
            } else {
                eligiblePassengers.forEach { passenger ->
                    item { LoungeAccessRow(passenger) }
                }
                if (eligiblePassengers.isNotEmpty()) {
                    item(content = LoungeHubComposables.spacer24AltLambda)
                }
                itemsIndexed(lounges) { index, lounge ->
                    LoungeCard(lounge = lounge, onClick = { onLoungeClick(index) })
                }
            }
            item(content = LoungeHubComposables.spacer40Lambda)
        }
    }
}

@Composable
private fun LoungeAccessRow(passenger: LoungeEligibilityPassenger) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(
            text = listOf(passenger.title, passenger.givenName, passenger.familyName)
                .filter { it.isNotBlank() }.joinToString(" "),
            color = colorResource(R.color.grey_2d2d2d),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
            lineHeight = 24.sp
        )
        passenger.segments.forEach { segment ->
            Text(
                text = listOf(segment.loungeName, segment.orderDescription)
                    .filter { it.isNotBlank() }.joinToString(" | "),
                color = colorResource(R.color.grey_66686a),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                lineHeight = 22.sp
            )
        }
    }
}

@Composable
private fun LoungeCard(lounge: Lounge, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        Column {
            LoungeImage(url = lounge.imageUrl, isLoaded = remember { mutableStateOf(false) })
            LoungeTexts(lounge)
        }
    }
}

@Composable
private fun LoungeDetailScreen(lounge: Lounge, onBack: () -> Unit) {
    val context = LocalContext.current
    val isHeaderImageLoaded = remember { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white_f9f8f7))
            .navigationBarsPadding()
    ) {
        item {
            Box {
                LoungeImage(url = lounge.imageUrl, isLoaded = isHeaderImageLoaded)
                Box(modifier = Modifier.statusBarsPadding().padding(16.dp).clickable { onBack() }) {
                    LoungeHubComposables.backIconLambda()
                }
            }
        }
        item { LoungeTexts(lounge) }
        lounge.loungeFeatures.forEach { feature ->
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    if (feature.imageUrl.isNotBlank()) {
                        LoungeImage(url = feature.imageUrl, isLoaded = remember { mutableStateOf(false) })
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    Text(
                        text = feature.title,
                        color = colorResource(R.color.grey_2d2d2d),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
                        lineHeight = 24.sp
                    )
                    Text(
                        text = feature.description,
                        color = colorResource(R.color.grey_66686a),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                        lineHeight = 22.sp
                    )
                }
            }
        }
        if (lounge.url.isNotBlank()) {
            item {
                Text(
                    text = lounge.name,
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { OlssHelper.openWebView(url = lounge.url, highlightText = lounge.name, context = context) },
                    color = colorResource(R.color.cx_green_367878),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                    lineHeight = 24.sp
                )
            }
        }
        item(content = LoungeHubComposables.spacer40Lambda)
    }
}

@Composable
private fun LoungeTexts(lounge: Lounge) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = lounge.name,
            color = colorResource(R.color.grey_2d2d2d),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 24.sp
        )
        listOf(lounge.location, lounge.openHours).filter { it.isNotBlank() }.forEach { line ->
            Text(
                text = line,
                color = colorResource(R.color.grey_66686a),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * The image keeps its own proportions once Glide knows them; until then (or when it fails) it
 * takes a 16:9 box.
 */
@Composable
private fun LoungeImage(url: String, isLoaded: MutableState<Boolean>) {
    val imageWidth = remember { mutableStateOf(0) }
    val imageHeight = remember { mutableStateOf(0) }
    val ratio = if (isLoaded.value && imageWidth.value > 0 && imageHeight.value > 0) {
        imageWidth.value.toFloat() / imageHeight.value
    } else {
        16f / 9f
    }
    AndroidView(
        factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { view ->
            Glide.with(view)
                .load(url)
                .listener(HeaderImageLoadListener(isLoaded))
                .addListener(ImageSizeListener(imageWidth, imageHeight))
                .into(view)
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .background(colorResource(R.color.grey_e6e7e8)),
    )
}
