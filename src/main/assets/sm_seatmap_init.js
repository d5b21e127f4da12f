// Draws the seat map that SeatMapViewModel3.buildSeatMapHtml hands over (seatMapData, passengers,
// seatSelectedIndex, isMMB) and talks to the screen through AndroidInterface (uj.JsInterfaceBridge).
// The screen drives the page with proceedSeatSelection, proceedPaxSelection and proceedSeatReset.
var currentPax = seatSelectedIndex;
// The seat shown as chosen for each passenger index.
var chosenSeats = {};

function seatJson(item) {
    var pax = passengers[currentPax] || {};
    return JSON.stringify({
        seatNo: item.seatNo,
        passengerId: pax.passengerId,
        index: currentPax,
        isMMB: isMMB,
        isPreferential: item.isPreferential === true,
        isWithOutWindow: item.isWithOutWindow === true,
        isUnaccompaniedMinor: item.unaccompaniedMinor === true,
        isPriority: item.priority === true,
        chargeable: item.chargeable,
        seatPrice: item.seatPrice,
        productType: item.productType,
        seatAncillaryType: item.seatAncillaryType,
        disableCurrencyMsg: item.disableCurrencyMsg
    });
}

function seatCell(item) {
    var cell = document.createElement("div");
    cell.id = "seat-" + item.seatNo;
    cell.className = "cell seat";
    cell.textContent = item.seatNo;
    if (item.status !== "AVAILABLE") {
        cell.className += " unavailable";
    } else {
        if (chosenSeats[currentPax] === item.seatNo) cell.className += " selected";
        cell.onclick = function () { AndroidInterface.onSeatSelected(seatJson(item)); };
    }
    return cell;
}

function facilityCell(item, row) {
    var cell = document.createElement("div");
    cell.className = "cell facility";
    // An aisle carries the row number; the other facilities their type.
    cell.textContent = item.type === "AISLE" ? row.seatRow : (item.type === "SPAN" ? "" : item.type);
    return cell;
}

function render() {
    var root = document.getElementById("seatmap");
    root.innerHTML = "";
    (seatMapData || []).forEach(function (cabin) {
        var title = document.createElement("div");
        title.className = "cabin";
        title.textContent = cabin.cabin || "";
        root.appendChild(title);
        (cabin.blocks || []).forEach(function (block) {
            (block.rows || []).forEach(function (row) {
                var items = row.items || [];
                var line = document.createElement("div");
                line.className = "row";
                line.style.gridTemplateColumns = "repeat(" + Math.max(items.length, 1) + ", 1fr)";
                items.forEach(function (item) {
                    line.appendChild(item.type === "SEAT" && item.seatNo ? seatCell(item) : facilityCell(item, row));
                });
                root.appendChild(line);
            });
        });
    });
}

function proceedSeatSelection(seatNo, isNeedScrollToSeat) {
    chosenSeats[currentPax] = seatNo;
    render();
    var cell = document.getElementById("seat-" + seatNo);
    if (isNeedScrollToSeat && cell) cell.scrollIntoView({ block: "center" });
}

function proceedPaxSelection(index) {
    currentPax = index;
    render();
}

function proceedSeatReset() {
    delete chosenSeats[currentPax];
    render();
}

render();
AndroidInterface.onPageReady();
