{"views": [
  {"name": "lblPlayerName", "type": "Label", "left": 10, "top": 0, "width": 280, "height": 50},
  {"name": "lvMenu", "type": "ListView", "left": 0, "top": 50, "width": 300, "height": 430}
]}
